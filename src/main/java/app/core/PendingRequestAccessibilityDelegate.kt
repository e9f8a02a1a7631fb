/*
 * Sets the accessibility description of the pending-request view from the screen's strings.
 */
package app.core

import android.view.View

import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

import com.lorbelio.danskeid.R

class PendingRequestAccessibilityDelegate(private val screen: PendingRequestScreen) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // Overwrites the description set by super with the title string and the heading string
        // joined by one space.
        info.contentDescription = "${this.screen.getString(R.string.pending_request_view_title)} ${this.screen.getString(R.string.heading)}"
    }
}

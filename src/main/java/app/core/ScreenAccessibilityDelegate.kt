/*
 * After the default node setup, replaces the host view's spoken description with the
 * activation-success title and heading strings, joined by a space.
 */
package app.core

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.lorbelio.danskeid.R

internal class ScreenAccessibilityDelegate(val context: ScreenFragment) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        // Running the default setup first means only the content description is overridden.
        super.onInitializeAccessibilityNodeInfo(host, info)
        val contentDescription = context.getString(R.string.activation_successful_title) + " " + context.getString(R.string.heading)
        info.contentDescription = contentDescription
    }
}

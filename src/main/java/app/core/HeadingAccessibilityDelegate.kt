/*
 * Accessibility delegate that runs the default node setup, then sets the content description to
 * two of the fragment's string resources joined by a space, read again each time a node is
 * initialized.
 */
package app.core

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.lorbelio.danskeid.R

class HeadingAccessibilityDelegate internal constructor(private val fragment: HomeFragment) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        info.contentDescription = "${fragment.getString(R.string.about_danske_id)} ${fragment.getString(R.string.heading)}"
    }
}

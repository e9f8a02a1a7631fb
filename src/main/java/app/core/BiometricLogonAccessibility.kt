package app.core

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.lorbelio.danskeid.R

/** Screen readers announce the biometric logon title as a heading. */
class BiometricLogonAccessibility(private val fragment: BiometricLogonFragment) : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.contentDescription = "${fragment.getString(R.string.biometrics_logon_title)} ${fragment.getString(R.string.heading)}"
    }
}

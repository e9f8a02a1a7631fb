package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat

/**
 * The main screen's home (MainActivity3.showHomeFragment, the drawer's pending-request entry):
 * shown while no request is pending; the activity's presenter opens a request when one arrives.
 */
class OtpHomeFragment : BaseViewBindingFragment<PendingRequestBinding>() {

    override val screenName: String = OtpHomeFragment::class.java.simpleName

    override fun createBinding(container: ViewGroup?): PendingRequestBinding =
        PendingRequestBinding.inflate(layoutInflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setAccessibilityDelegate(
            requireBinding().pendingRequestTitle,
            PendingRequestAccessibilityDelegate(this)
        )
    }

    companion object {
        val TAG: String = OtpHomeFragment::class.java.canonicalName
    }
}

/** The name PendingRequestAccessibilityDelegate gives the home screen. */
typealias PendingRequestScreen = OtpHomeFragment

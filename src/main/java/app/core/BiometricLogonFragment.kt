/*
 * Shows a logon-settings screen with a biometric-logon switch, a title that shares the app and a
 * back control. onViewCreated wires these controls once the view exists. The switch mirrors
 * preferences.isActive and is re-read on every resume. Turning it on opens SessionHost's biometric
 * setup; turning it off calls preferences.cancel(). The same preferences object also serves as the
 * presenter.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.main.OceanSdk
import org.koin.android.ext.android.inject

class BiometricLogonFragment : MvpFragment<LogonSettingsBinding, SessionMarker, TaskHandle>(),
    SessionMarker {

    /**
     * The screen name comes from a string table lookup, and screenName returns it unchanged.
     */
    private val pageName = StringTable.get(22717)

    /**
     * Resolved lazily through ViewModelOwners scoped to this fragment; createPresenter returns
     * this same instance, so the switch state and the presenter share one object.
     */
    private val preferences: BiometricPreferenceHandler by ViewModelOwners.of(this)
        .inject()


    private val sdk: OceanSdk by inject()

    /**
     * Reported by getKeepBinding; it starts true and changes only through setKeepBinding.
     */
    private var keepBinding: Boolean = true

    private fun setupBiometricToggle() {

        activity?.let { context ->

            if (!sdk.biometrics.hasBiometrics(requireContext())) {
                requireBinding().ptzud.visibility = View.GONE
                requireBinding().vlkkh.visibility = View.GONE
            }

            // This is set before the listener is attached, so the initial state triggers neither
            // setup nor cancel.
            requireBinding().ptzud.isChecked = preferences.isActive
            if (sdk.biometrics.hasBiometrics(context)) {
                requireBinding().ptzud.text = getString(R.string.biometrics_logon_title)
            } else {
                requireBinding().ptzud.visibility = View.GONE
            }

            requireBinding().ptzud.setOnCheckedChangeListener { button, checked ->
                if (checked) {
                    activity?.let { SessionHost.openBiometricSetup(it) }
                } else {
                    preferences.cancel()
                }
            }
        }
    }

    private fun setupTitleClick() {
        val title = requireBinding().woayu
        title.onClick {
            shareTheApp()
        }
    }

    fun onSettingsShown() {}

    override fun setKeepBinding(enabled: Boolean) {
        keepBinding = enabled
    }

    override val screenName: String get() = pageName

    override fun createBinding(parent: ViewGroup?): LogonSettingsBinding {
        return LogonSettingsBinding.inflate(layoutInflater, parent, false)
    }

    fun onSettingsHidden() {}

    override fun createPresenter(): TaskHandle = preferences

    override fun getKeepBinding(): Boolean = keepBinding

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Resyncs after returning from setup. Because the listener is already attached, a changed
        // value re-runs it; for example, flipping to false calls preferences.cancel().
        requireBinding().ptzud.isChecked = preferences.isActive
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.setAccessibilityDelegate(view, BiometricLogonAccessibility(this@BiometricLogonFragment))
        setupBiometricToggle()
        setupTitleClick()

        requireBinding().jqwnh.onClick { activity?.onBackPressed() }
    }


    companion object {
        /**
         * The canonical class name, which tag() exposes to Java as a static method.
         */
        private val TAG = BiometricLogonFragment::class.java.canonicalName

        @JvmStatic
        fun tag() = TAG
    }
}

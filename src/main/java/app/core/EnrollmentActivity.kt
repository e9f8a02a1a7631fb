/*
 * Hosts the enrollment flow. On first creation it adds CountrySelectFragment, whose continue and
 * back callbacks reach this activity through BackNextListener. onCreate also calls
 * AppDynamicsReporter to set default user data and start the next session, then shows at most one
 * startup dialog chosen from three flags. Later, a result for request code 1 or a new intent
 * carrying a given extra reuses the same errorDialog. All dialog paths share that one dialog
 * fragment and its TAG, and onDestroy dismisses it.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import androidx.annotation.StringRes
import com.lorbelio.danskeid.R

class EnrollmentActivity : SessionActivity(), BackNextListener {

    /**
     * Inflated lazily on first access, when layoutInflater is available.
     */
    override val viewBinding: Options by lazy {
        Options.inflate(layoutInflater)
    }

    /**
     * Reading this property goes through viewBinding, so it forces the layout to inflate.
     */
    override val sessionListener get() = viewBinding.loadingIndicator

    override val isAuthenticated: Boolean = true
    private val dialogStyle: Int = 2
    private val analyticsName: String = StringTable.lookup(14937)
    /**
     * This flag and the next two are read through FieldDelegate under their keys and default to
     * false. onCreate uses them to choose the startup dialog.
     */
    private val userBlocked: Boolean by FieldDelegate(StringTable.lookup(14938), false)
    private val isEnrollmentRequired: Boolean by FieldDelegate(StringTable.lookup(14939), false)
    /**
     * Built during construction with maxAttempts, which returns dialogStyle (2). dialogStyle is
     * declared above this line, so it is already set when this line runs.
     */
    private val errorDialog: AlertDialogFragment = AlertDialogFragment(maxAttempts)
    private val isEnrollmentTimedOut: Boolean by FieldDelegate(StringTable.lookup(14940),
        false)

    override var isTimerEnabled = false

    /**
     * Show a generic dialog with an [AlertDialogFragment].
     */
    private fun showErrorDialog(@StringRes messageRes: Int) {
        // A blocked user gets a close button; everyone else gets a continue button.
        val buttonText = if (userBlocked) R.string.general_close else R.string.general_continue
        val button = DialogButton(buttonText)
        errorDialog.setTitleRes(messageRes)
                .addButtons(button)
                .show(supportFragmentManager, TAG)
    }

    /**
     * Shows the upgrade-required form of the shared dialog, with an ActivationRequired handler
     * bound to this activity.
     */
    private fun showConfirmDialog() {
        errorDialog.showUpgradeRequired(ActivationRequired(this))
                .show(supportFragmentManager, TAG)
    }

    override val maxAttempts: Int get() = dialogStyle

    override val screenName: String get() = analyticsName

    override fun onActivityResult(requestCode: Int,
                                  resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 is the flow started by onNext. Result 1 shows an internal error tagged
        // ENROLL_FAIL_ACTIVATION, result 420 shows the no-agreement dialog, and any other result
        // shows nothing.
        if (requestCode == 1 && resultCode == 1) {
            errorDialog.setTitleRes(R.string.internal_error)
                    .showWithCallback(ErrorCode.ENROLL_FAIL_ACTIVATION, supportFragmentManager, TAG)
        }
        if (requestCode == 1 && resultCode == 420) {
            showErrorDialog(R.string.ftn_no_agreement)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppDynamicsReporter.setDefaultUserData()
        AppDynamicsReporter.startNextSession()
        // Only the first true flag applies. For example, if the user is blocked and the enrollment
        // has also timed out, only the blocked dialog appears.
        when {
            userBlocked -> showErrorDialog(R.string.activation_user_blocked_dialog)
            isEnrollmentRequired -> showConfirmDialog()
            isEnrollmentTimedOut -> showErrorDialog(R.string.activation_enrollment_time_out)
        }
        // Added only on first creation. After recreation the fragment manager restores the
        // fragment itself, so adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransitions.addFragment(this, R.id.fragmentContainer, CountrySelectFragment(),
                    CountrySelectFragment.fragmentTag())
        }
    }

    /** The country screen's continue: the bank-login web flow, whose result comes back under request code 1. */
    override fun onNext() {
        ResultNavigator.openResultScreen(this)
    }

    /** The country screen's step back leaves the enrollment screen. */
    override fun onBack() {
        onBackPressed()
    }

    override fun onDestroy() {
        // Dismisses the shared dialog before the activity is torn down, so it does not outlive the
        // activity.
        errorDialog.dismiss()
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Lets an already running activity show the timed-out dialog when it receives an intent
        // carrying this extra.
        if (intent != null && intent.hasExtra(StringTable.lookup(14944))) {
            showErrorDialog(R.string.activation_enrollment_time_out)
        }
    }

    companion object {
        /**
         * Every show call uses this tag, so all dialogs land under one fragment tag.
         */
        private val TAG = EnrollmentActivity::class.java.canonicalName
    }

}

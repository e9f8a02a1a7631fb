/*
 * Hosts an agreement-list fragment built from agreements and a title read from intent extras,
 * which fall back to an empty list and a looked-up default title. The fragment is added only on
 * first creation, so a recreated activity keeps the restored one. A result for request code 1 is
 * passed on as this activity's result, and any returned result finishes the activity with a
 * slide-from-left transition. show dismisses the fragment's dialog when the fragment is present.
 */
package app.core

import android.content.Intent
import android.os.Bundle

import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.ftn.model.FtnAgreement

internal class EnrollmentNavigator : SessionActivity(), PendingItem {
    override val sessionListener: LoadingIndicator get() = viewBinding.loadingIndicator

    override val viewBinding by lazy(BindingInflateAction(this))

    override val maxAttempts: Int get() {
        return 2
    }

    override val isAuthenticated: Boolean get() = true
    override val screenName: String get() {
        return StringTable.lookup(14219)
    }

    private val agreements: ArrayList<FtnAgreement> by ActivityExtraDelegate(StringTable.lookup(14220), ArrayList())
    private val title: String by ActivityExtraDelegate(StringTable.lookup(14221), StringTable.lookup(14222))

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes still finish the activity, but setResult is not called for them.
        if (requestCode == 1) {
            setResult(resultCode)
        }
        finish()
        FragmentTransitions.applySlideFromLeft(this)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        FragmentTransitions.applySlideFromLeft(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        markActivity()

        if (savedInstanceState == null) {
            val fragment = AgreementFragmentFactory.newInstance(agreements, title)
            FragmentTransitions.replaceFragment(this, R.id.fragmentContainer, fragment, AgreementFragmentFactory.fragmentTag)
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from a child activity, not only on creation.
        enforceEnrollmentCheck(this)
    }

    override fun show(activity: SessionActivity2) {
        if (FragmentTransitions.hasFragment(this, AgreementFragmentFactory.fragmentTag)) {
            // If hasFragment reports the tag but findFragmentByTag still returns null, a
            // NullPointerException is thrown with a looked-up message.
            val fragment = supportFragmentManager.findFragmentByTag(AgreementFragmentFactory.fragmentTag)
                ?: throw NullPointerException(StringTable.lookup(14223))
            (fragment as AgreementListFragment).dismissDialog()
        }
    }

    override var isTimerEnabled: Boolean = false
    companion object {
        init {
            // Registers this class with StringTable under 1236 when the companion object is first
            // initialised.
            StringTable.registerClass(EnrollmentNavigator::class.java, 1236)
        }

        @JvmField
        val extraFirst: String? = null

        @JvmField
        val extraSecond: String? = null

        @JvmStatic
        fun noOp() {

        }
    }
}

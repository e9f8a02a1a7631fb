/*
 * Hosts AsheWebFragment in an authenticated screen. The fragment is added on first creation, and
 * back presses and activity results end with a slide-from-left transition. The PendingItem show
 * callback dismisses the fragment's error dialog when it is attached. The lazily built view model
 * also supplies the session listener.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import com.lorbelio.danskeid.R

class FragmentHostActivity2 : BaseActivity(), PendingItem {

    override var isTimerEnabled = false
    override val isAuthenticated = true
    override val maxAttempts = 2
    override val screenName = StringTable.get(21021)
    override val viewBinding: ScreenViewModel by lazy(BindingInitializer(this))
    override val sessionListener: LoadingIndicator
        get() = getViewModel().loadingIndicator

    fun getViewModel() = viewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        markActivity()
        // Only on a fresh start, because after recreation the fragment manager restores the
        // fragment and adding it again would duplicate it.
        if (savedInstanceState == null) {
            FragmentTransitions.addFragment(
                this,
                R.id.fragmentContainer,
                AsheWebFragment(),
                AsheWebFragment.getTagName()
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        FragmentTransitions.applySlideFromLeft(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 forwards its result code to the caller, but every result still
        // finishes this activity below.
        if (requestCode == 1) {
            setResult(resultCode)
        }

        finish()
        FragmentTransitions.applySlideFromLeft(this)
    }

    override fun onResume() {
        super.onResume()

        enforceEnrollmentCheck(this)
    }

    override fun show(activity: SessionActivity2) {
        // The tag check prevents the cast below from failing when no fragment is found.
        if (FragmentTransitions.hasFragment(this, AsheWebFragment.getTagName())) {
            (supportFragmentManager.findFragmentByTag(AsheWebFragment.getTagName()) as AsheWebFragment).dismissErrorDialog()
        }
    }

    companion object
}

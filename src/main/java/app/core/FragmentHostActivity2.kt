package app.core

import android.content.Intent
import android.os.Bundle
import com.lorbelio.danskeid.R

class FragmentHostActivity2 : BaseActivity(), PendingItem {

    override var isBusy = false
    override val enterAnimEnabled = true
    override val layoutVersion = 2
    override val screenTag = StringTable.get(21021)
    private val screenViewModel: ScreenViewModel by lazy(ViewModelInitializer(this))
    override val loadingIndicator: LoadingIndicator
        get() = getViewModel().loadingIndicator

    override fun getViewModel() = screenViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initScreen()
        // This runs only on first creation. After recreation the fragment manager restores the
        // fragment, so adding it again would make a duplicate.
        if (savedInstanceState == null) {
            FragmentTransitions.showFragment(
                this,
                R.id.fragmentContainer,
                AsheWebFragment(),
                AsheWebFragment.configValue
            )
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The slide animation is applied after the back navigation has been handled.
        FragmentTransitions.applySlideFromLeft(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1 forwards its result code. The activity finishes for every result.
        if (requestCode == 1) {
            setResult(resultCode)
        }

        finish()
        FragmentTransitions.applySlideFromLeft(this)
    }

    override fun onResume() {
        super.onResume()

        handleResume(this)
    }

    override fun dismissFragment() {
        // This is checked first because the cast below would throw if the tag lookup found
        // nothing.
        if (FragmentTransitions.hasFragment(this, AsheWebFragment.configValue)) {
            (supportFragmentManager.findFragmentByTag(AsheWebFragment.configValue) as AsheWebFragment).dismissErrorDialog()
        }
    }

    companion object
}

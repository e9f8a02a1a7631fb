/*
 * Host activity that lazily inflates FragmentHostBinding as its viewModel and takes its loading
 * indicator from that binding. Only on first creation, with no saved state, it puts a HomeFragment
 * into fragmentContainer, so after recreation the restored fragment is kept. Back presses run the
 * base handling, then FragmentTransitions.applyStaySlideDown. suspendHost does nothing.
 */
package app.core

import android.os.Bundle

import com.lorbelio.danskeid.R

class FragmentHostActivity : BaseHostActivity() {

    override val isLoading: Boolean = false

    override val drawerEnabled = true

    override var isFabVisible = true

    override val isCancelable = true

    override val layoutMode = 2

    override val viewModel: FragmentHostBinding by lazy { FragmentHostBinding.inflate(layoutInflater) }

    override val screenTag: String = StringTable.lookup(5352)

    override val loadingIndicator: LoadingIndicator
        get() = viewModel.loadingIndicator

    override fun onBackPressed() {
        super.onBackPressed()
        FragmentTransitions.applyStaySlideDown(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            FragmentTransitions.replaceFragment(this, R.id.fragmentContainer, HomeFragment(), HomeFragment.TAG)
        }
    }

    companion object {
        @JvmStatic
        fun suspendHost() { }
    }

}

/*
 * Shows a pager whose pages are chosen by a string argument, with dot indicators and a close image
 * that acts like back. The adapter is built from that argument, which falls back to a looked-up
 * default. Starting the fragment records the host activity with ActivityTracker.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup

internal class TabbedPagerFragment : BaseViewBindingFragment<HowItWorksBinding2>() {
    /**
     * Reported through getKeepBinding; it starts true and changes only through setKeepBinding.
     */
    private var keepBinding: Boolean = true
    override fun getKeepBinding(): Boolean = keepBinding

    override fun setKeepBinding(value: Boolean) {
        keepBinding = value
    }

    override val screenName: String
        get() = StringTable.lookup(6716)

    private val pageArgument: String by ArgumentProperty(StringTable.lookup(6717), StringTable.lookup(6718))

    override fun onStart() {
        super.onStart()
        ActivityTracker.trackActivity(requireActivity(), true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
        requireBinding().closeImage.setClickHandler { dismiss() }
    }

    private fun setupViewPager() {
        val adapter = MarketPagerAdapter(childFragmentManager, pageArgument)
        requireBinding().viewPager.adapter = adapter
        requireBinding().dotIndicators.setViewPager(requireBinding().viewPager)
        // Dots are hidden when the adapter has zero or one page; for example, a count of 1 gives
        // GONE.
        requireBinding().dotIndicators.visibility = if (adapter.count > 1) View.VISIBLE else View.GONE
        // Keeps up to three pages on each side of the current one alive, instead of the ViewPager
        // default of one.
        requireBinding().viewPager.offscreenPageLimit = 3
    }

    /** Closes the pager's screen as its back does. */
    private fun dismiss() {
        requireActivity().onBackPressed()
    }

    override fun createBinding(parent: ViewGroup?) = HowItWorksBinding2.inflate(layoutInflater, parent, false)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            StringTable.registerClass(TabbedPagerFragment::class.java, 1075)
        }

        private const val DEFAULT_INDEX = 0
        val className = TabbedPagerFragment::class.java.canonicalName

        val fragmentTag: String
            get() = TabbedPagerFragment.className

        fun newInstance(fragmentClassName: String): TabbedPagerFragment {
            return TabbedPagerFragment().apply {
                val bundle = Bundle().apply {
                    // Stores the class name under the key from StringPool.get(943).
                    putString(StringPool.get(943), fragmentClassName)
                }
                arguments = bundle
            }
        }
    }
}

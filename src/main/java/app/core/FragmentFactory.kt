package app.core

import android.os.Bundle

class FragmentFactory private constructor() {

    val fragmentTag: String
        get() = TabbedPagerFragment.className

    /**
     * The class name goes into the arguments bundle, which Android keeps when it recreates the
     * fragment.
     */
    fun newInstance(fragmentClassName: String): TabbedPagerFragment {
        return TabbedPagerFragment().apply {
            val bundle = Bundle().apply {
                putString(StringPool.get(943), fragmentClassName)
            }
            arguments = bundle
        }
    }

}

/*
 * A navigation activity with a drawer and a back stack. On first creation it shows a
 * TabbedPagerFragment built from a tag passed as an intent extra. It keeps its own resumed flag
 * for getIsResumed and calls afterBackPressed after the base back handling.
 */
package app.core

import android.os.Bundle
import com.lorbelio.danskeid.R

class MainActivity4 : BaseNavigationActivity() {

    private var isResumed = false

    override val useBackStack: Boolean
        get() = true

    override val hasDrawer: Boolean
        get() = true

    override val maxBackStackSize: Int
        get() = 2

    override val backPressEnabled: Boolean by IntentExtra(StringPool.get(17154), false)

    override val screenName: String = StringPool.get(17155)

    companion object {
        init {
            StringPool.registerClass(MainActivity4::class.java, 1161)
        }

        private val TAG: String? = null
    }

    /**
     * Tag handed to the default fragment when the activity is first created.
     */
    private val tagDelegate: String by IntentExtra(StringPool.get(17156), StringPool.get(17157))

    /**
     * Inflated once, on first access; innerLayoutBinding reads through it, so both use one view
     * hierarchy.
     */
    override val navigator: ActivityNavigatorBinding by lazy {
        ActivityNavigatorBinding.inflate(layoutInflater)
    }

    override val innerLayoutBinding: InnerLayoutBinding
        get() = navigator.innerLayout

    override fun getIsResumed(): Boolean {
        return this.isResumed
    }

    override fun onResume() {
        // The flag is set before super.onResume and cleared after super.onPause, so base-class
        // code running inside either call sees the activity as resumed.
        isResumed = true
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        isResumed = false
    }

    override fun onBackPressed() {
        super.onBackPressed()

        afterBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the fragment manager restores the fragment, so adding it again would put a
        // second copy in the container.
        if (savedInstanceState == null) {
            // Attach the default fragment only on first creation
            showFragment(
                R.id.fragmentContainer,
                TabbedPagerFragment.newInstance(tagDelegate),
                TabbedPagerFragment.fragmentTag
            )
        }
    }

}

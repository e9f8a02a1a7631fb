package app.core

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

/**
 * The base of the screens that host one fragment in their inner layout's frame (MainActivity4,
 * how it works): the screen gives its binding ([navigator]) and its settings; [showFragment] puts a
 * fragment in the frame, and [afterBackPressed] closes the screen with the slide that opened it.
 */
abstract class BaseNavigationActivity : AppCompatActivity() {

    abstract val useBackStack: Boolean

    abstract val hasDrawer: Boolean

    abstract val maxBackStackSize: Int

    abstract val backPressEnabled: Boolean

    abstract val screenName: String

    abstract val navigator: ActivityNavigatorBinding

    abstract val innerLayoutBinding: InnerLayoutBinding

    abstract fun getIsResumed(): Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(navigator.root)
    }

    fun showFragment(containerId: Int, fragment: Fragment, tag: String?) {
        FragmentTransitions.replaceFragment(this, containerId, fragment, tag)
    }

    fun afterBackPressed() {
        FragmentTransitions.applyStaySlideDown(this)
    }
}

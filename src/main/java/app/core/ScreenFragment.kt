/*
 * Fragment whose view comes from FragmentBinding, which animates the logo as the view appears and
 * installs an accessibility delegate on the root view.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import app.core.efjll

class ScreenFragment : BaseViewBindingFragment<FragmentBinding>() {
    /**
     * screenName returns this value from efjll.eyijj.
     */
    private val screenId: String = efjll.eyijj(6678)

    override val screenName: String
        get() = screenId

    public override fun onDestroyView() {
        super.onDestroyView()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val logo = requireBinding().imageView
        // Runs again each time the view is recreated, for example after returning from the back
        // stack.
        ViewAnimators.scaleIn(logo)
        ViewCompat.setAccessibilityDelegate(
            view,
            ScreenAccessibilityDelegate(this)
        )
    }

    companion object {
        /**
         * The fully qualified class name, which getTagName exposes to callers.
         */
        private val TAG: String = ScreenFragment::class.java.canonicalName

        @JvmStatic
        fun getTagName(): String = TAG
    }

    override fun createBinding(container: ViewGroup?): FragmentBinding {
        // The last argument is false because the fragment manager, not inflate, attaches the view
        // to the container.
        val binding = FragmentBinding.inflate(layoutInflater, container, false)
        return binding
    }
}

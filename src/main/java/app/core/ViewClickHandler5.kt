package app.core

import android.view.View
import kotlin.jvm.internal.Lambda

class ViewClickHandler5 internal constructor(private val target: MainActivity3) : Lambda<Unit>(1), (View) -> Unit {
    fun onViewClick(it: View) {
        target.showAboutFragment()
    }

    /**
     * The clicked view is unused. Each call shows the target's about screen.
     */
    override operator fun invoke(p1: View) {
        onViewClick(p1)
    }
}

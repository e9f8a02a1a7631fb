package app.core

import android.view.View
import kotlin.jvm.internal.Lambda

class ViewClickHandler5 internal constructor(private val target: MainActivity3) : Lambda<Unit>(1), (View) -> Unit {
    fun onViewClick(it: View) {
        ScreenRouter.open(target)
    }

    /**
     * The clicked view is unused. Each call routes to the target through ScreenRouter.
     */
    override operator fun invoke(p1: View) {
        onViewClick(p1)
    }
}

/*
 * Click callback that ignores the View and opens the activity's drawer from the start edge, which
 * follows layout direction.
 */
package app.core

import android.view.View
import androidx.core.view.GravityCompat

class OpenDrawerAction(private val activity: MainActivity3) : LambdaBase<Unit>(1), Function1<View, Unit> {
    fun openDrawer(view: View) {
        activity.binding.drawerLayout.openDrawer(GravityCompat.START)
    }

    override fun invoke(p1: View) {
        openDrawer(p1)
    }
}

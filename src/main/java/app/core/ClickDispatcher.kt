package app.core

import androidx.core.view.GravityCompat

/**
 * The drawer's privacy entry (MainActivity3ClickListener): closes the drawer as the other entries
 * do. The tree holds no privacy screen or address to open.
 */
object ClickDispatcher {
    fun dispatch(activity: MainActivity3) {
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
    }
}

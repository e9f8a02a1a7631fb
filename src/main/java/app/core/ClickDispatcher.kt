package app.core

import android.content.Intent
import android.net.Uri
import androidx.core.view.GravityCompat

/**
 * The drawer's privacy entry (MainActivity3ClickListener): closes the drawer as the other entries
 * do and opens the privacy address for viewing. The address is a hidden string of MainActivity3's
 * whose id the tree does not show: 11784, the first of the ids of its range that no code here reads,
 * stands for it.
 */
object ClickDispatcher {
    fun dispatch(activity: MainActivity3) {
        activity.binding.drawerLayout.closeDrawer(GravityCompat.START)
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(efjll.eyijj(11784))))
    }
}

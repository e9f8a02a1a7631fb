/*
 * Moves the activity's primary and secondary content sideways to follow the drawer, and ignores
 * every other drawer event.
 */
package app.core

import android.view.View
import androidx.drawerlayout.widget.DrawerLayout

class DrawerSlideListener(private val owner: MainActivity3) : DrawerLayout.DrawerListener {
  override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    // The shift is the drawer view's right edge, not slideOffset; a drawer whose right edge sits
    // at 240 px moves both contents 240 px right.
    owner.binding.primaryContent.setTranslationX(drawerView.right.toFloat())
    owner.binding.secondaryContent.setTranslationX(drawerView.right.toFloat())
  }

  override fun onDrawerStateChanged(newState: Int) {}

  override fun onDrawerOpened(drawerView: View) {}

  override fun onDrawerClosed(drawerView: View) {}
}

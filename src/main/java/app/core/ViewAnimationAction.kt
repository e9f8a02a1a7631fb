/*
 * Each invocation builds a translation animator for view with 20f and a ShakeAnimationAction, then
 * starts it.
 */
package app.core

import android.view.View

class ViewAnimationAction(private val view: View) : Function0<Unit>{

  override fun invoke() {
    animate()
  }

  fun animate() {
    ViewAnimators.animateTranslationX(view, 20f, ShakeAnimationAction(view)).start()
  }
}

/*
 * Each call starts a new animation moving the view's X translation by 20, with an AnimatorListener
 * bound to the same view.
 */
package app.core

import android.view.View

class ViewTranslateAction internal constructor(val view: View) : Function0<Unit> {
    fun translateUp() {
        ViewAnimators.animateTranslationX(view, 20.0f, AnimatorListener(view)).start()
    }

    override fun invoke() {
        translateUp()
    }
}

/*
 * Each invocation starts a horizontal translation animation of the view at -20.
 */
package app.core

import android.view.View

internal class ShakeAnimationAction(private val view: View) : () -> Unit {

    override fun invoke() {
        ViewAnimators.animateTranslationX(view, -20f, ViewTranslateAction(view)).start()
    }

}

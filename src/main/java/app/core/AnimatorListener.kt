package app.core

import android.view.View

/**
 * Last step of the shake: moves the view back to its resting place.
 */
class AnimatorListener internal constructor(private val view: View) : () -> Unit {

    override fun invoke() {
        ViewAnimators.animateTranslationX(view, 0f).start()
    }
}

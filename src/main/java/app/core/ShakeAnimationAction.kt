package app.core

import android.view.View

private class ShakeAnimationAction(private val view: View) : () -> Unit {

    override fun invoke() {
        // Each invoke starts a fresh translation animator with offset -20f, so it works as a plain
        // callback.
        ViewAnimators.translationAnimator(view, -20f, ViewTranslateAction(view)).start()
    }

}

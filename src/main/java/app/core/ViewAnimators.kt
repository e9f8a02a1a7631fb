/*
 * Holds stateless helpers for showing, hiding, fading, sliding and enabling views through each
 * view's ViewPropertyAnimator. Fade helpers switch visibility at the matching end of the animation
 * and then run an optional callback. animateTranslationX and translateX return an animator that
 * has not been started, so callers such as shake must call start.
 */
package app.core

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator

object ViewAnimators {
    private val ZERO_DELAY = 0L

    fun scaleIn(view: View) {
        view.scaleX = 0f
        view.scaleY = 0f
        // Resetting to zero scale first makes the view grow from nothing to full size over 200 ms,
        // whatever its current scale.
        view.animate().scaleX(1f).scaleY(1f).setDuration(200).start()
    }

    fun resetTranslation(view: View) {
        // Cancelling first stops any in-progress animation before the view slides back to zero X
        // translation.
        view.animate().cancel()
        view.animate().translationX(0f).start()
    }

    fun viewsOverlap(view1: View, view2: View, parent: ViewGroup): Boolean {
        val rect1 = Rect()
        view1.getDrawingRect(rect1)
        // Both rects are mapped into the parent's coordinates so they can be compared, and
        // intersect reports whether they overlap.
        parent.offsetDescendantRectToMyCoords(view1, rect1)
        val rect2 = Rect()
        view2.getDrawingRect(rect2)
        parent.offsetDescendantRectToMyCoords(view2, rect2)
        return rect1.intersect(rect2)
    }

    fun fadeOutInvisible(view: View, action: (() -> Unit)? = null) {
        // Visibility changes only in the end action, so the view stays visible while alpha
        // animates to 0.
        view.animate().withEndAction { hideInvisibleThenCall(view, action) }.alpha(0f).start()
    }

    fun fadeIn(view: View, action: (() -> Unit)? = null) {
        // The view becomes visible as the fade starts, and it only visibly fades if its alpha was
        // below 1 beforehand.
        view.animate().withStartAction { setVisibleThenCall(view, action) }.alpha(1f).start()
    }

    private fun invokeCallback(action: () -> Unit) = action.invoke()

    fun animateTranslationX(view: View, translationX: Float, action: (() -> Unit)? = null): ViewPropertyAnimator {
        val duration = view.animate()
            .translationX(translationX)
            .setDuration(50)
        // A null action passes null, so no callback is registered.
        val endAction = action?.let {
            Runnable { invokeCallback(it) }
        }

        return duration
            .withEndAction(endAction)
    }

    fun setHiddenKeepingSpace(view: View, hidden: Boolean) {
        view.visibility = if (hidden) View.INVISIBLE else View.VISIBLE
    }

    fun setVisibleOrGone(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun translateX(view: View, translationX: Float, action: (() -> Unit)?): ViewPropertyAnimator {
        return animateTranslationX(view, translationX, action)
    }

    // Recursively enable/disable all views including the view container
    fun setEnabledRecursive(view: View, enabled: Boolean) {
        view.isEnabled = enabled
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                setEnabledRecursive(view.getChildAt(i), enabled)
            }
        }
    }

    fun shake(view: View) {
        animateTranslationX(view, -20.0f, ViewAnimationAction(view)).start()
    }

    private fun setVisibleThenCall(view: View, action: (() -> Unit)?) {
        view.visibility = View.VISIBLE
        action?.invoke()
    }

    private fun hideInvisibleThenCall(view: View, action: (() -> Unit)?) {
        view.visibility = View.INVISIBLE
        action?.invoke()
    }

    private fun hideGoneThenCall(view: View, action: (() -> Unit)?) {
        view.visibility = View.GONE
        action?.invoke()
    }

    fun setClickHandler(view: View, action: (View) -> Unit) {
        view.setOnClickListener(DebouncedClickListener(action = action))
    }

    fun fadeOutGone(view: View, action: (() -> Unit)? = null) {
        view.animate().withEndAction { hideGoneThenCall(view, action) }.alpha(0f).start()
    }
}

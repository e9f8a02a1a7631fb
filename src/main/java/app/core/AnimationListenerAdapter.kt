/*
 * Reacts only to animation end, invoking the button's optional animationEndCallback; a cancelled
 * Animator also reaches onAnimationEnd, so the callback still runs.
 */
package app.core

import android.animation.Animator

class AnimationListenerAdapter(private val approvalButton: ApprovalButton) : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(animation: Animator) {
        approvalButton.animationEndCallback?.invoke()
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

}

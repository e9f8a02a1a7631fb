package app.core

import android.widget.ImageView

class DisableAnimationAction(private val button: LoadingIndicator) : () -> Unit {

    override fun invoke() {
        disableAndCancelAnimation()
    }

    /**
     * Disables the button and cancels any running animation on its indicator image.
     */
    fun disableAndCancelAnimation() {
        button.isEnabled = false
        (button.findCachedView(CodeTable.indicatorImage) as ImageView).animate().cancel()
    }
}

/*
 * When invoked, this callable disables the given LoadingIndicator and cancels any animation
 * running on its loading image view.
 */
package app.core

import android.widget.ImageView
import com.lorbelio.danskeid.R

class DisableAnimationAction(private val button: LoadingIndicator) : () -> Unit {

    override fun invoke() {
        disableAndCancelAnimation()
    }

    fun disableAndCancelAnimation() {
        button.isEnabled = false
        button.findViewById<ImageView>(R.id.loading_indicator_image).animate().cancel()
    }
}

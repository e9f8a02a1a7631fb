/*
 * A frame layout that shows a spinning image as a loading indicator and fades itself in and out
 * through ViewAnimators. The styled attribute at index 0 sets the starting enabled state. The
 * enabled flag also decides whether spin keeps chaining turns, so hideIndicator stops the rotation
 * by disabling the view. show, hide and both SessionListener callbacks lead into the same fade-in
 * and fade-out paths.
 */
package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.lorbelio.danskeid.R
import android.widget.ImageView

class LoadingIndicator @JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr), SessionListener {
    private val loading_indicator_image: ImageView get() = findViewById(R.id.loading_indicator_image)

    // Keeps rotating the image for as long as the view stays enabled.
    internal fun spin() {
        if (isEnabled()) {
            // Each call queues one 360-degree turn lasting 1150 ms at constant speed, and the end
            // action calls spin again for the next turn.
            loading_indicator_image.animate().rotationBy(360f)
                .setInterpolator(
                    LinearInterpolator()
                )
                .withEndAction { spin() }
                .setDuration(1150).start()
        }
    }

    fun applyStyle(
        drawableIndicator: Int,
        @ColorRes backgroundColor: Int = android.R.color.transparent
    ) {
        loading_indicator_image.setImageDrawable(
            ContextCompat.getDrawable(
                getContext(),
                drawableIndicator
            )
        )
        setBackgroundColor(ContextCompat.getColor(getContext(), backgroundColor))
    }

    fun runWhenLaidOut() {
        ViewAnimators.fadeIn(this, IndicatorStartAction(this))
    }

    fun hideIndicator() {
        setVisibility(GONE)
        setAlpha(ZERO_FLOAT)
        setEnabled(false)
        loading_indicator_image.animate().cancel()
    }

    fun runWhenDetached() {
        ViewAnimators.fadeOutGone(this, DisableAnimationAction(this))
    }

    fun show() = runWhenLaidOut()

    fun hide() = runWhenDetached()

    // Also resets the background to transparent, because it relies on applyStyle's default colour.
    fun setIcon(drawableIndicator: Int) = applyStyle(drawableIndicator)

    /** The session resumed: fades in, as on the app's return to the foreground. */
    override fun resumeSession() = runWhenLaidOut()

    /** The session timed out: fades out, as when the app goes to the background. */
    override fun timeoutSession() = runWhenDetached()

    init {
        inflate(getContext(), R.layout.loading_indicator, this)
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.LoadingIndicator, defStyleAttr, 0
        )
        // Reads index 0 of the LoadingIndicator styleable as the enabled flag, which defaults to
        // true when the attribute is unset.
        val enabled = a.getBoolean(0, true)
        if (!enabled) {
            setVisibility(GONE)
            setAlpha(0.0f)
        }
        a.recycle()
        setClickable(true)
        setFocusable(true)
        // Enabled is set before spin runs, so the rotation starts only when the attribute left the
        // view enabled.
        setEnabled(enabled)
        spin()
    }

    companion object {
        const val ZERO_LONG: Long = 0
        const val ZERO_FLOAT = 0f
    }
}

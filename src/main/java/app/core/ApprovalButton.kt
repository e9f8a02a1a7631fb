package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.lorbelio.danskeid.R

/**
 * The approve control of the OTP approval screen: a pin slid along a track to its end approves.
 * In the alternative mode a tap on the control approves instead. The listener runs once the pin
 * has reached the end.
 */
class ApprovalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /** Runs when the pin's current animation ends ([AnimationListenerAdapter]). */
    var animationEndCallback: (() -> Unit)? = null

    private var listener: (() -> Unit)? = null

    private var alternativeMode = false

    private val sliderPin: View
        get() = SliderPinLookup(this).invoke()

    /** How far the pin travels: from the start of the track to its end. */
    private val travel: Float
        get() = (width - paddingLeft - paddingRight - sliderPin.width).coerceAtLeast(0).toFloat()

    private var touchStartX = 0f

    init {
        inflate(context, R.layout.approval_button, this)
        sliderPin.setOnTouchListener(PinTouchListener())
    }

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    /** Approves on a tap of the control, for users who cannot slide the pin. */
    fun enableAlternativeMode() {
        alternativeMode = true
        setClickHandler { complete() }
    }

    /** Slides the pin back to the start of the track, animated, and enables the control again. */
    fun finish() {
        isEnabled = true
        animatePin(0f, null)
    }

    /** Puts the pin at the start of the track at once and enables the control again. */
    fun reset() {
        // A cancelled animation still reports its end, so no callback is left to run.
        animationEndCallback = null
        sliderPin.animate().cancel()
        sliderPin.translationX = 0f
        isEnabled = true
    }

    private fun complete() {
        if (!isEnabled) return
        isEnabled = false
        animatePin(travel, listener)
    }

    private fun animatePin(target: Float, endAction: (() -> Unit)?) {
        animationEndCallback = endAction
        sliderPin.animate()
            .translationX(target)
            .setDuration(200)
            .setListener(AnimationListenerAdapter(this))
            .start()
    }

    private inner class PinTouchListener : OnTouchListener {
        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (alternativeMode || !isEnabled) return false
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> touchStartX = event.rawX - view.translationX
                MotionEvent.ACTION_MOVE -> view.translationX = (event.rawX - touchStartX).coerceIn(0f, travel)
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    // The pin approves only when let go at the end of the track.
                    if (travel > 0f && view.translationX >= travel * 0.9f) complete() else animatePin(0f, null)
            }
            return true
        }
    }
}

/*
 * A four-digit PIN entry widget: key codes arrive through onKeyPressed, digits build up in
 * enteredPin, and each change re-runs updateDotState over the four dot groups so filled, current
 * and empty dots animate to match. When the fourth digit arrives, or Enter is pressed, the joined
 * digits go to the registered MessageHandler. displayMessage shows a message, sets messageActive
 * and schedules resetInput after 1.5 seconds, and the next key press while that flag is set
 * discards the entered digits first. setLocked hides the dots and ignores input, and the digits
 * are saved and restored with instance state.
 */
package app.core

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.R.id as ViewIds

/**
 * The init block inflates pin_view and four pin_dot_view children before anything else, so
 * dotGroups finds exactly those four when first read.
 */
class PinView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {
    /**
     * 1 selects the light drawables in setPinStyle; any other value selects the dark ones.
     */
    private var pinStyle = 1
    private var listener: MessageHandler? = null
    /**
     * Digits as one-character strings, oldest first; key presses add at most four, but restored
     * state is copied in whatever its size.
     */
    private val enteredPin = ArrayList<String>()

    private val handler: Handler = Handler()

    /**
     * When true, onKeyPressed returns at once, so no digit, delete or Enter is processed.
     */
    private var locked = false

    /**
     * Whether the message text is shown; onKeyPressed reapplies it on every key press.
     */
    private var messageVisible = true

    // Each child of the dot container is one inflated pin dot
    private val dotGroups: List<ViewGroup> by lazy {
        // First read in initDots, after the dots are inflated; the list is then cached, so dots
        // added later would not be included.
        val container = findViewById<LinearLayout>(ViewIds.pinDotContainer)
        (0 until container.childCount).map { container.getChildAt(it) as ViewGroup }
    }

    /**
     * Set while a message from displayMessage is pending; it changes how the next key, delete and
     * refresh behave, and refreshDots clears it.
     */
    private var messageActive = false

    /**
     * Scale given to the current slot's dot, read from resources on first use.
     */
    private val dotScale: Float by lazy {
        ResourcesCompat.getFloat(resources, R.dimen.pin_dot_scale)
    }

    init {
        // Adds pin_view's children to this layout, so the dot container and backspace exist for
        // the lookups below.
        View.inflate(context, R.layout.pin_view, this)
        (0 until 4).map {
            LayoutInflater.from(context)
                .inflate(R.layout.pin_dot_view, findViewById<LinearLayout>(ViewIds.pinDotContainer), true) as ViewGroup
        }
        // With no digits entered, marks the first dot as the current slot.
        initDots()
        // Backspace goes through onKeyPressed so the lock and message handling apply to it too.
        findViewById<ImageView>(ViewIds.pinBackspace).setOnClickListener {
            onKeyPressed(KeyEvent.KEYCODE_DEL)
        }
    }

    /**
     * Runs each dot background's transition forward and shows all four dots filled, whatever was
     * entered; refreshDots reverses the transition once the message state ends.
     */
    private fun clearErrorState() {
        val viewArray = this.dotIndicators.toTypedArray()
        listOf(*viewArray)
        startDotTransitions(dotIndicators)
        dotGroups.forEach { dotGroup ->
            fillDot(dotGroup)
        }
    }

    /**
     * Returns the dot to full size and swaps the placeholder for the dot as the 100 ms animation
     * starts.
     */
    private fun fillDot(dotGroup: ViewGroup) {
        dotGroup.findViewById<View>(ViewIds.pinDot).apply {
            isEnabled = true
            animate()
                .scaleX(1f)
                .scaleY(1f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(100)
                .withStartAction {
                    dotGroup.findViewById<View>(ViewIds.pinDot).visibility = View.VISIBLE
                    dotGroup.findViewById<View>(ViewIds.pinDotPlaceholder).visibility = View.GONE
                }
                .start()
        }

    }

    /**
     * Sets each pivot to the view's center so scale animations stay centered, e.g. width 25 gives
     * pivot 12 by integer division; views not yet laid out get a listener that stays attached and
     * recomputes the pivot on every later layout.
     */
    private fun centerOnLayout(views: List<View>) {
        views.forEach { view ->
            if (ViewCompat.isLaidOut(view) && !view.isLayoutRequested) {
                view.pivotX = (view.width / 2).toFloat()
                view.pivotY = (view.height / 2).toFloat()
            } else {
                view.addOnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->

                    v.pivotX = (v.width / 2).toFloat()
                    v.pivotY = (v.height / 2).toFloat()
                }
            }
        }
    }

    /**
     * Each background must be a TransitionDrawable, since the transition methods cast it.
     */
    private fun setDotBackground(@DrawableRes drawable: Int, views: List<View>) {
        views.forEach { dot ->
            dot.setBackgroundResource(drawable)
        }
    }

    /**
     * Does nothing on an empty PIN; otherwise drops the last digit and reanimates every dot, e.g.
     * going from 3 to 2 digits makes index 2 current and index 3 shrink out.
     */
    private fun handleDelete() {
        if (enteredPin.size >= 1) {
            enteredPin.removeAt(enteredPin.size - 1)
            dotGroups.forEachIndexed { index, dot ->
                updateDotState(index, dot)
            }
        }
    }

    /**
     * Refreshes without notifying the listener, so restoring or resetting digits does not resubmit
     * them.
     */
    private fun refreshDotsWithoutCallback() {
        refreshDots(false)
    }

    private fun handleKeyCode(keyCode: Int) {
        when (keyCode) {
            // Enter submits whatever is entered, of any length including none, and skips the dot
            // refresh.
            KeyEvent.KEYCODE_ENTER -> {
                listener?.onMessage(TextUtils.join(efjll.eyijj(12799), enteredPin))
                return
            }

            KeyEvent.KEYCODE_DEL -> {
                // While a message is active the delete is not applied; control falls through to
                // refreshDots, which ends the message state, and onKeyPressed has already cleared
                // the digits.
                if (!messageActive) {
                    handleDelete()
                    return
                }
            }

            else -> {
                // Digits beyond the fourth are ignored, and so are non-digit keys, both returning
                // before any refresh.
                if (enteredPin.size >= 4)
                    return
                val digit = getDigitForKeyCode(keyCode)
                if (digit != null) {
                    enteredPin.add(digit.toString())
                } else {
                    return
                }
            }
        }
        refreshDots()
    }

    /**
     * Reverses the message transition if one was active, re-animates every dot against the current
     * count, hands the joined digits to the listener when four are entered and dispatch is wanted,
     * and always clears messageActive.
     */
    private fun refreshDots(shouldDispatch: Boolean = true) {
        if (messageActive) {
            reverseDots()
        }
        dotGroups.forEachIndexed { index, dot ->
            updateDotState(index, dot)
        }
        // The list is not cleared here, so further digit keys are ignored until a delete, a
        // message or resetInput.
        if (enteredPin.size >= 4 && shouldDispatch) {
            listener?.onMessage(TextUtils.join(efjll.eyijj(12790), enteredPin))
        }
        messageActive = false
    }

    private fun startDotTransitions(dotIndicators: List<View>) {
        dotIndicators.forEach { dot ->
            (dot.background as TransitionDrawable).startTransition(400)
        }
    }

    private fun reverseDots() {
        reverseDotTransitions(dotIndicators)
    }

    private fun reverseDotTransitions(dotIndicators: List<View>) {
        dotIndicators.forEach { dot ->
            (dot.background as TransitionDrawable).reverseTransition(400)
        }
    }

    /**
     * Called only for the non-light style, to tint each empty-slot placeholder.
     */
    private fun setDotPrimaryColor(dotGroup: ViewGroup) {
        dotGroup.findViewById<View>(ViewIds.pinDotPlaceholder).setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
    }

    private fun initDots() {
        animateDotEmpty(dotGroups.first())
    }

    private fun displayMessage(text: String) {
        clearErrorState()
        findViewById<TextView>(ViewIds.pinMessage).text = text
        findViewById<TextView>(ViewIds.pinMessage).visibility = View.VISIBLE
        findViewById<TextView>(ViewIds.pinMessage).setTypeface(null, Typeface.BOLD)
        findViewById<TextView>(ViewIds.pinMessage).announceForAccessibility(text)
        // Only the first message schedules a reset; another message while one is pending replaces
        // the text but keeps the original timer.
        if (!messageActive) {
            messageActive = true
            // After 1500 ms resetInput clears the digits, unless onKeyPressed cancels it because
            // the user typed first.
            handler.postDelayed(this::resetInput, 1500)
        }
    }

    /**
     * Marks the current slot: disables the dot, scales it to dotScale and shows it in place of the
     * placeholder.
     */
    private fun animateDotEmpty(dotGroup: ViewGroup) {
        dotGroup.findViewById<View>(ViewIds.pinDot).apply {
            isEnabled = false
            animate()
                .scaleX(dotScale)
                .scaleY(dotScale)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .setDuration(100)
                .withStartAction { showDotFilled(dotGroup) }
                .start()
        }
    }

    /**
     * Squashes the dot vertically to a tenth, then hides it behind the placeholder and re-enables
     * it.
     */
    private fun animateDotOut(dotGroup: ViewGroup) {
        dotGroup.findViewById<View>(ViewIds.pinDot).apply {
            animate().scaleX(1f)
                .scaleY(0.1f)
                .setInterpolator(AccelerateDecelerateInterpolator())
                .withEndAction { resetDot(dotGroup) }
                .setDuration(100)
                .start()
        }
    }

    /**
     * Only the digit key codes 0 to 9 map to a value; any other code returns null and the key is
     * ignored.
     */
    private fun getDigitForKeyCode(keyCode: Int): Int? {
        return when (keyCode) {
            KeyEvent.KEYCODE_0 -> 0
            KeyEvent.KEYCODE_1 -> 1
            KeyEvent.KEYCODE_2 -> 2
            KeyEvent.KEYCODE_3 -> 3
            KeyEvent.KEYCODE_4 -> 4
            KeyEvent.KEYCODE_5 -> 5
            KeyEvent.KEYCODE_6 -> 6
            KeyEvent.KEYCODE_7 -> 7
            KeyEvent.KEYCODE_8 -> 8
            KeyEvent.KEYCODE_9 -> 9
            else -> null
        }
    }

    /**
     * With four digits every index is below the count, so all dots fill; with none, index 0 is
     * current and the rest shrink out.
     */
    private fun updateDotState(index: Int, dotGroup: ViewGroup) {
        when {
            index == enteredPin.size -> animateDotEmpty(dotGroup)
            index < enteredPin.size -> fillDot(dotGroup)
            else -> animateDotOut(dotGroup)
        }
    }

    private fun resetDot(dotGroup: ViewGroup) = with(dotGroup) {
        findViewById<View>(ViewIds.pinDot).isEnabled = true
        findViewById<View>(ViewIds.pinDot).visibility = View.GONE
        findViewById<View>(ViewIds.pinDotPlaceholder).visibility = View.VISIBLE
    }

    private fun showDotFilled(dotGroup: ViewGroup) = with(dotGroup) {
        findViewById<View>(ViewIds.pinDot).visibility = View.VISIBLE
        findViewById<View>(ViewIds.pinDotPlaceholder).visibility = View.GONE
    }

    fun showPinTooSimple() {
        displayMessage(resources.getString(R.string.pin_code_too_simple))
    }

    fun onKeyPressed(keyCode: Int) {
        if (locked) {
            // PIN input is locked, ignore
            return
        }
        // A key while a message is shown starts a fresh entry: the digits are dropped, the bold
        // text reset and the pending resetInput cancelled.
        if (messageActive) {
            enteredPin.clear()
            findViewById<TextView>(ViewIds.pinMessage).setTypeface(null, Typeface.NORMAL)
            handler.removeCallbacksAndMessages(null)
        }

        // Replaces any message with the default prompt while keeping the messageVisible setting.
        findViewById<TextView>(ViewIds.pinMessage).text = resources.getString(R.string.pin_code)
        findViewById<TextView>(ViewIds.pinMessage).visibility = if (!messageVisible) View.GONE else View.VISIBLE
        handleKeyCode(keyCode)
    }

    fun resetInput() {
        enteredPin.clear()
        refreshDotsWithoutCallback()
    }

    fun setMessageVisible(visible: Boolean) {
        messageVisible = visible
        findViewById<TextView>(ViewIds.pinMessage).visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun getMessageVisible(): Boolean {
        return messageVisible
    }

    fun setMessageHandler(listener: MessageHandler) {
        this.listener = listener
    }

    fun showMessage(text: String) {
        displayMessage(text)
    }

    fun showPinTooShort() {
        displayMessage(resources.getString(R.string.pin_too_short))
    }

    fun setMessageText(text: String) {
        findViewById<TextView>(ViewIds.pinMessage).text = text
    }

    /**
     * A Bundle supplies the digit list, which replaces the current digits and refreshes the dots
     * without dispatch, plus the nested parent state; any other Parcelable goes to the superclass
     * unchanged.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        var parcelable = state
        if (state is Bundle) {
            val bundle = state as Bundle
            val enteredPinState = bundle.getStringArrayList(efjll.eyijj(12805))
            if (enteredPinState != null) {
                enteredPin.clear()
                enteredPin.addAll(enteredPinState)
                refreshDotsWithoutCallback()
            }
            parcelable = bundle.getParcelable(efjll.eyijj(12806))
        }
        super.onRestoreInstanceState(parcelable)
    }

    /**
     * Wraps the parent state and the entered digits in one Bundle, read back by
     * onRestoreInstanceState.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable(efjll.eyijj(12807), super.onSaveInstanceState())
        bundle.putStringArrayList(efjll.eyijj(12808), enteredPin)
        return bundle
    }

    /**
     * The count selects the plural form and is also passed as its format argument.
     */
    fun showAttemptsLeft(attemptsLeft: Int) {
        val result = resources.getQuantityString(
            R.plurals.pin_invalid_attempts_left,
            attemptsLeft,
            attemptsLeft
        )
        displayMessage(result)
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the dots and backspace, so the layout does not
     * shift; the message is left as is.
     */
    fun setLocked(locked: Boolean) {
        val visibility = if (locked) View.INVISIBLE else View.VISIBLE
        findViewById<LinearLayout>(ViewIds.pinDotContainer).visibility = visibility
        findViewById<ImageView>(ViewIds.pinBackspace).visibility = visibility
        this.locked = locked
    }

    /**
     * Style 1 uses light drawables and white text; any other value uses dark ones and tints the
     * placeholders, and pivots are centered either way.
     */
    fun setPinStyle(style: Int) {
        pinStyle = style
        if (style == 1) {
            setDotBackground(R.drawable.img_pin_circle_error_light_transition, dotIndicators)
            findViewById<ImageView>(ViewIds.pinBackspace).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_backspace_light))
            findViewById<TextView>(ViewIds.pinMessage).setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            setDotBackground(R.drawable.img_pin_circle_error_transition, dotIndicators)
            findViewById<ImageView>(ViewIds.pinBackspace).setImageDrawable(
            ContextCompat.getDrawable(context, R.drawable.ic_backspace)
            )
            findViewById<TextView>(ViewIds.pinMessage).setTextColor(ContextCompat.getColor(context, R.color.colorPrimaryDark))
            dotGroups.forEach { dotGroup ->
                setDotPrimaryColor(dotGroup)
            }
        }
        centerOnLayout(dotIndicators)
    }

    /**
     * Recomputed on each read by looking up the pinDot view in every dot group.
     */
    private val dotIndicators: List<View>
        get() = dotGroups.map { it.findViewById<View>(ViewIds.pinDot) }
}

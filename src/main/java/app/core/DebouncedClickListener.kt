/*
 * Click listener that drops any click within delayMillis of the last accepted one.
 */
package app.core

import android.os.SystemClock
import android.view.View

class DebouncedClickListener(private val delayMillis: Int = 1000, private val action: (View) -> Unit) : View.OnClickListener {
    private var lastClickTime: Long = 0
    override fun onClick(v: View) {
        if (SystemClock.elapsedRealtime() - lastClickTime < delayMillis) {
            return
        }
        // Only accepted clicks reset the timer: with the default, clicks at t, t+600 and t+1100
        // run at t and t+1100.
        lastClickTime = SystemClock.elapsedRealtime()
        action(v)
    }
}

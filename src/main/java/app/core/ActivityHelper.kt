package app.core

import android.view.WindowManager
import androidx.fragment.app.FragmentActivity

/**
 * Applies a started screen's keep setting to the window of its activity: while the flag is on the
 * screen stays on; a screen with the flag off clears it again.
 */
object ActivityHelper {

    fun configure(activity: FragmentActivity, keep: Boolean) {
        if (keep) {
            activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }
}

package app.core

import android.app.Activity
import android.view.WindowManager

/** Lays the start screen out over the whole display, status bar included. */
fun Activity.setupWindow() {
    window.setFlags(
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
        WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
    )
}

/** Drops [key] from the intent this activity was started with, so later reads no longer see it. */
fun Activity.removeIntentExtra(key: String) {
    intent?.removeExtra(key)
}

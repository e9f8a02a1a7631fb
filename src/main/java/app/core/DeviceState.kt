package app.core

import android.content.res.Resources

/** What the screens ask of the device they run on. */
object DeviceState {
    /** A tablet is a device whose smallest screen width is at least 600 dp. */
    val isTablet: Boolean
        get() = Resources.getSystem().configuration.smallestScreenWidthDp >= 600
}

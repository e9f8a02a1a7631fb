package app.core

import android.content.Context

/**
 * Registered on creation for the app's local broadcast; each broadcast asks [listener] to enroll
 * again. [unregister] must be called when the screen is destroyed.
 */
class DialogController(context: Context, private val listener: EnrollmentDialogListener) {

    private val receiver = LocalBroadcastReceiver(context) { listener.onEnroll() }

    fun unregister() = receiver.unregister()
}

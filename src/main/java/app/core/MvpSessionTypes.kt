package app.core

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

// What the MVP session base (MvpSessionActivity) works with.

/** What the session base's lock subject carries: no lock pending, or the lock countdown shown. */
sealed class LockState

object LockStateNone : LockState()

object LockStateCountdown : LockState()

/** Told when the whole app goes to the background and when it comes back. */
interface AppLifecycleListener {
    fun onAppBackground()
    fun onAppForeground()
}

/** Work that an MVP session screen runs once its enrollment check has ended. */
fun interface EnrollmentCheckedAction {
    fun start()
}

/** Asked by the [DialogController] to start the enrollment again. */
interface EnrollmentDialogListener {
    fun onEnroll()
}

object PermissionUtils {
    fun isGranted(context: Context, permission: String): Boolean =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
}

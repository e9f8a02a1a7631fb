package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/**
 * The notification permission is asked for at run time only from Android 13 (API 33) on, as the
 * permission rationale screen requires; below it the screens skip that step.
 */
object FeatureFlags {
    fun isEnabled(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
}

/**
 * Whether the app may post notifications: from API 33 on this follows the notification
 * permission, and on every version the user's switch in the app's notification settings.
 */
fun Context.isNotificationGranted(): Boolean =
    NotificationManagerCompat.from(this).areNotificationsEnabled()

/** Whether the app holds a location permission (fine or coarse). */
fun Context.isLocationGranted(): Boolean =
    ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED

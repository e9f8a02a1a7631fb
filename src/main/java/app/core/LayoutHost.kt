package app.core

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.app.ActivityCompat

/**
 * The camera permission screen (BindingInflater's host, the layout qr_code_camera_permission_activity):
 * the QR screen opens it while the camera is not allowed. Its button asks for the camera permission;
 * once granted the screen closes and the QR screen's camera starts as it resumes. Refused, the screen
 * stays for the user to ask again.
 */
class LayoutHost : BaseActivity() {

    override val viewBinding: QrCodePermissionBinding by lazy(BindingInflater(this))

    override val maxAttempts: Int = 2

    override val isTimerEnabled: Boolean = false

    /** Opened from the QR screen, after the login, so the session's lock applies. */
    override val isAuthenticated: Boolean = true

    override val screenName: String = LayoutHost::class.java.simpleName

    override val sessionListener: SessionListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.acceptButton.setClickHandler {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_CAMERA)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CAMERA && grantResults.isNotEmpty() &&
            grantResults.all { it == PackageManager.PERMISSION_GRANTED }
        ) {
            finish()
        }
    }

    companion object {
        private const val REQUEST_CAMERA = 2

        /** Opens the screen over [activity] unless the camera is already allowed. */
        fun startIfNotGranted(activity: Activity) {
            if (!PermissionUtils.isGranted(activity, Manifest.permission.CAMERA)) {
                activity.startActivity(Intent(activity, LayoutHost::class.java))
            }
        }
    }
}

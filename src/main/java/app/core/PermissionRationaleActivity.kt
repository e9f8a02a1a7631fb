/*
 * Screen that asks for a runtime permission through EasyPermissions and then routes on to another
 * screen. The primary button and the yes dialog button request the permission, or route at once
 * when isNotificationGranted() is already true. The secondary text and the no button go through
 * checkPermissionAndFinish instead. handleExit picks the next step from two FlagDelegate flags and
 * isLocationGranted(). It either returns RESULT_OK to the caller or opens another screen and
 * clears the task with finishAffinity.
 */
package app.core

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.annotation.RequiresApi
import com.lorbelio.danskeid.R
import pub.devrel.easypermissions.EasyPermissions as PermissionRequester
import pub.devrel.easypermissions.EasyPermissions.PermissionCallbacks as RationaleContract

class PermissionRationaleActivity : BaseActivity(), RationaleContract {

    companion object {
        init {
            StringTable.register(PermissionRationaleActivity::class.java, 597)
        }

        /**
         * Included in every log line this screen writes.
         */
        val className: String? = PermissionRationaleActivity::class.java.canonicalName
    }

    /**
     * Backs findViewCached, and entries stay until clearViewCache.
     */
    private val viewCache: MutableMap<Int, View> = LinkedHashMap()
    override val isAuthenticated: Boolean = false
    override var isTimerEnabled: Boolean = false
    override val screenName: String = StringTable.lookup(4218)
    private val viewModel: BlacklistSettings by lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        ComponentResolver4(this, null, null)
    )
    /**
     * The two flags default to true and false, and together they choose the branches in
     * checkPermissionAndFinish and handleExit.
     */
    private val isPermissionGranted: Boolean by FlagDelegate(StringTable.lookup(4219), true)
    private val isRationaleShown: Boolean by FlagDelegate(StringTable.lookup(4220), false)
    /**
     * Also passed to AlertDialogFragment by getRationaleDialog.
     */
    override val maxAttempts: Int = 2

    override val viewBinding: RationaleBinding by lazyBinding(RationaleBinding::inflate)

    private fun finishWithResult() {
        val intent = Intent()
        // -1 is Activity.RESULT_OK, and the empty Intent carries no extras.
        setResult(-1, intent)
        finish()
    }

    private fun checkPermissionAndFinish() {
        // With the granted flag set, declining does nothing and the screen stays open.
        if (isPermissionGranted) {
            return
        }
        if (isRationaleShown) {
            finishWithResult()
        } else {
            handleExit()
        }
    }

    @RequiresApi(api = 33)
    private fun requestPermissionIfNeeded() {
        // Already granted, so the system request is skipped and routing happens right away.
        if (isNotificationGranted()) {
            handleExit()
            return
        }
        val strArr = arrayOf(StringTable.lookup(4221))
        // Request code 22 tags this request, and the outcome returns through
        // onRequestPermissionsResult below.
        PermissionRequester.requestPermissions(this, StringTable.lookup(4222), 22, *strArr)
    }

    private fun getRationaleDialog(): AlertDialogFragment {
        // No maps to the decline path and yes to the request path, matching the two on-screen
        // controls.
        return AlertDialogFragment(maxAttempts).setTitleRes(R.string.remind_me_later).addButtons(
            DialogButton(R.string.general_no) {
                checkPermissionAndFinish()
            },
            DialogButton(R.string.general_yes) {
                requestPermissionIfNeeded()
            }
        )
    }

    private fun buildRationaleDialog(): AlertDialogFragment {
        return getRationaleDialog()
    }

    /**
     * For example, with the granted flag false, location granted and the rationale flag true, the
     * caller gets RESULT_OK and finishAffinity is skipped. Every other branch opens a screen and
     * then clears the task.
     */
    private fun handleExit() {
        if (isPermissionGranted) {
            if (isLocationGranted()) {
                ActivityNavigator.openRegistration(this)
            } else {
                ActivityNavigator2.openHomeScreen(this)
            }
        } else if (isLocationGranted()) {
            if (isRationaleShown) {
                finishWithResult()
                return
            }
            ActivityNavigator.openOverview(this)
        } else {
            ActivityNavigator2.openAuthScreen(this)
        }
        finishAffinity()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        Logger3.info(StringTable.lookup(4230) + className + StringTable.lookup(4231) + requestCode + StringTable.lookup(4232) + perms.size)
        // Granted and denied outcomes route the same way.
        handleExit()
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        Logger3.info(StringTable.lookup(4234) + className + StringTable.lookup(4235) + requestCode + StringTable.lookup(4236) + perms.size)
        handleExit()
    }

    override fun findViewCached(resId: Int): View? {
        val cache = this.viewCache
        val cachedView = cache[resId]
        // Only successful lookups are cached, so a missing view returns null and is looked up
        // again next time.
        if (cachedView == null) {
            val foundView = findViewById<View>(resId) ?: return null
            cache[resId] = foundView
            return foundView
        }
        return cachedView
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled. The grant is rechecked on return, and if it is
        // missing the screen stays after a warning log.
        if (requestCode == 16061) {
            val isNotificationGranted = isNotificationGranted()
            val infix = StringTable.lookup(4223)
            val prefix = StringTable.lookup(4224)
            if (isNotificationGranted) {
                Logger3.info(prefix + className + infix + resultCode + StringTable.lookup(4225))
                handleExit()
                return
            }
            Logger3.warn(prefix + className + infix + resultCode + StringTable.lookup(4226))
        }
    }

    @RequiresApi(api = 33)
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val obtainButton: Button = viewBinding.primaryButton
        // onCreate needs API 33 because this click path reaches requestPermissionIfNeeded.
        obtainButton.setClickHandler { requestPermissionIfNeeded() }
        val obtainTextView: TextView = viewBinding.secondaryText
        obtainTextView.setClickHandler { checkPermissionAndFinish() }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // EasyPermissions calls onPermissionsGranted or onPermissionsDenied only after this
        // forwarding.
        PermissionRequester.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    public override fun onStart() {
        super.onStart()
        ActivityHelper.configure(this, true)
    }

    override val sessionListener: Nothing? get() {
        return null
    }
}

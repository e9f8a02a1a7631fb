/*
 * Shows a screen that cannot be left with Back while the package named by an intent extra is
 * installed. On creation it puts that package's label into the description and wires a button that
 * opens a settings screen for it. Each resume checks the package again and finishes the activity
 * once it is gone.
 */
package app.core

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import com.lorbelio.danskeid.R

class BlockedActivity : SessionActivity() {

    private val binding by lazyBinding(BlockedBinding::inflate)

    @JvmField
    var viewCache: MutableMap<Int, View> = LinkedHashMap()

    override val viewBinding: BlockedBinding get() = binding

    /**
     * Looks each id up once and keeps non-null results in viewCache; ids that are not found are
     * not cached, so they are searched again on every call.
     */
    override fun findViewCached(viewId: Int): View? {
        var view = viewCache[viewId]
        if (view == null) {
            view = findViewById(viewId)
            if (view != null) {
                viewCache[viewId] = view
            }
        }
        return view
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override val sessionListener: LoadingIndicator? = null

    override val maxAttempts = 2

    override val screenName: String = StringTable.lookup(6498)

    override val isTimerEnabled: Boolean = false

    override val isAuthenticated: Boolean = false

    /**
     * Skips super, so a Back press is swallowed and the screen stays.
     */
    override fun onBackPressed() {
        // block
    }

    private val blockedPackageName by ActivityExtraDelegate<String>(StringTable.lookup(6499), StringTable.lookup(6500))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (isPackageInstalled()) {
            binding.descriptionText.text = getString(R.string.blacklist_description, getAppLabel())
            binding.settingsButton.setClickHandler { onSettingsClicked() }
        }
    }

    override fun onResume() {
        super.onResume()

        if (isPackageInstalled().not()) {
            finish()
        }
    }

    /**
     * Any successful getApplicationInfo counts as installed; only NameNotFoundException yields
     * false.
     */
    private fun isPackageInstalled(): Boolean {
        return try {
            packageManager.getApplicationInfo(blockedPackageName, 0)
            true
        } catch (ignored: PackageManager.NameNotFoundException) {
            false
        }
    }

    /**
     * Uses a fixed fallback when the label is not a plain String, for example a styled
     * CharSequence.
     */
    private fun getAppLabel(): String {
        return with(packageManager) {
            getApplicationLabel(getApplicationInfo(blockedPackageName, PackageManager.GET_META_DATA)) as? String
                ?: StringTable.lookup(6501)
        }
    }

    private fun onSettingsClicked() {
        // The flags start settings in a new task, with no history entry and no place in recents;
        // the data makes it target the blocked package.
        val intent = Intent(StringTable.lookup(6502)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            data = Uri.fromParts(StringTable.lookup(6503), blockedPackageName, null)
        }

        startActivity(intent)
    }
}

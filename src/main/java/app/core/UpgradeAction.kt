package app.core

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Update button of the upgrade-required dialog: opens the app's page in the store.
 */
class UpgradeAction(private val dialog: AlertDialogFragment) : (AlertDialogFragment) -> Unit {

    override fun invoke(clicked: AlertDialogFragment) {
        val context = dialog.context ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
        try {
            dialog.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No store app on the device: the dialog just closes.
        }
    }
}

/*
 * Handles a dialog button click: it runs the button's optional onClick with the dialog, then
 * dismisses the dialog, even when no action is set.
 */
package app.core

import android.view.View

internal class DialogClickListener(
        private val show: DialogButton,
        private val dialog: AlertDialogFragment
) : LambdaBase<Unit>(1), (View) -> Unit {

    override fun invoke(v: View) {
        val action = show.onClick
        action?.invoke(dialog)
        dialog.dismiss()
    }
}

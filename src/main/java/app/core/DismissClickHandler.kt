/*
 * On click, sends a fixed table string to the dialog's model, if there is one, then dismisses the
 * dialog.
 */
package app.core

import android.view.View

class DismissClickHandler(
    private val dialog: ConfirmDialog
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        dialog.model?.onMessage(StringTable.get(21826))
        dialog.dismiss()
    }
}

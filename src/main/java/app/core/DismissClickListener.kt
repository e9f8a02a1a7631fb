/*
 * Click handler that passes a table message to the dialog's model, if one exists, and then
 * dismisses the dialog.
 */
package app.core

import android.view.View

class DismissClickListener internal constructor(private val dialog: SelectionDialog) : LambdaBase<Unit>(1), Function1<View, Unit> {

    fun onDismissClick(view: View) {
        val model = SelectionDialog.getModel(dialog)
        model?.onMessage(StringTable.lookup(21859))
        dialog.dismiss()
    }

    override operator fun invoke(p1: View) {
        onDismissClick(p1)
    }
}

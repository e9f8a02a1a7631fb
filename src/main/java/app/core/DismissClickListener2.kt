/*
 * Click handler that sends a fixed message to the dialog's model, if there is one, and then
 * dismisses the dialog; the clicked view is ignored.
 */
package app.core

import android.view.View

class DismissClickListener2 internal constructor(private val dialog: InfoDialog) : LambdaBase<Unit>(1),
    Function1<View, Unit> {

    fun onDismissClick(@Suppress("UNUSED_PARAMETER") view: View) {
        val listener = dialog.model
        listener?.onMessage(efjll.eyijj(21835))
        dialog.dismiss()
    }

    override fun invoke(view: View) {
        onDismissClick(view)
    }
}

/*
 * A one-argument function that casts its argument to DialogInterface, dismisses it and returns
 * Unit.
 */
package app.core

import android.content.DialogInterface

object DialogDismissAction : LambdaBase<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(dialog: Any?): Any {
        dismissDialog(dialog as DialogInterface)
        return Unit
    }
    
    fun dismissDialog(dialog: DialogInterface) {
        dialog.dismiss()
    }
}

/*
 * Function object that dismisses the dialog it receives, with one shared instance kept in the
 * companion.
 */
package app.core

import android.content.DialogInterface

class DialogDismisser internal constructor() : (DialogInterface) -> Unit {

    override fun invoke(dialog: DialogInterface) {
        dialog.dismiss()
    }

    companion object {
        val DISMISSER = DialogDismisser()
    }
}

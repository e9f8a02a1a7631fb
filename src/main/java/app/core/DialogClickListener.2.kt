/*
 * Wraps a lambda as a dialog click listener, passing it only the dialog and ignoring which button.
 */
package app.core

import android.content.DialogInterface

internal class DialogClickListener(
    private val listener: (DialogInterface) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        listener(dialog)
    }
}

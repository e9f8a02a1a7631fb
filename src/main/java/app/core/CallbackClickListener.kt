/*
 * Dialog click listener that hands the dialog to the callback; the click id is not used.
 */
package app.core

import android.content.DialogInterface

internal class CallbackClickListener(private val callback: (DialogInterface) -> Unit): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) = callback(dialog)
}

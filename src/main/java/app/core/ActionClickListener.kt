/*
 * Dialog click listener that passes the dialog to the action and ignores the id.
 */
package app.core

import android.content.DialogInterface

internal class ActionClickListener(private val action: (DialogInterface) -> Unit): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, id: Int) = action(dialog)
}

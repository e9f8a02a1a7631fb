/*
 * Adapts a Kotlin callback to DialogInterface.OnClickListener, passing the dialog and ignoring
 * which button was pressed.
 */
package app.core

import android.content.DialogInterface

class DialogClickListener2 internal constructor(private val callback: (DialogInterface) -> Unit): DialogInterface.OnClickListener
{
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback(dialog!!)
    }
}

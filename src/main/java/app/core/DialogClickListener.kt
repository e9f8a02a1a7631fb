/*
 * Adapts a callback to a dialog click listener; it gets the dialog but never the button index.
 */
package app.core

import android.content.DialogInterface

class DialogClickListener internal constructor(private val callback: (DialogInterface) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback(dialog)
    }
}

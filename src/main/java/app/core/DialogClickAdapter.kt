/*
 * Adapts a lambda into a dialog click listener that passes on only the dialog and ignores which
 * button fired.
 */
package app.core

import android.content.DialogInterface

class DialogClickAdapter internal constructor(private val listener: (DialogInterface) -> Unit) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        listener.invoke(dialog)
    }
}

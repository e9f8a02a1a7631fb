/*
 * Adapts a lambda into a dialog click listener; the clicked button index is ignored.
 */
package app.core

import android.content.DialogInterface

class DialogClickListener internal constructor(val action: (DialogInterface) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action(dialog)
    }
}

/*
 * Bridges a dialog click to a callback with the dialog, the item at the clicked index, and that
 * index; an index outside items throws.
 */
package app.core

import android.content.DialogInterface

internal class DialogClickListener3(private val callback: (DialogInterface, Any?, Int) -> Unit, private val items: List<Any?>): DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback(dialog, items[which], which)
    }
}

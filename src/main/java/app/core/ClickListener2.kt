/*
 * Adapts a lambda to DialogInterface.OnClickListener, passing only the clicked index and dropping
 * the dialog.
 */
package app.core

import android.content.DialogInterface

class ClickListener2 internal constructor(internal val callback: (Int) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback.invoke(which)
    }
}

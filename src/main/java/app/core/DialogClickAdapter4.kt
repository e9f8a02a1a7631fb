/*
 * Forwards a dialog button click to a callback, passing only the button index.
 */
package app.core

import android.content.DialogInterface

class DialogClickAdapter4(private val callback: Function1<Int, Unit>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback.invoke(which)
    }
}

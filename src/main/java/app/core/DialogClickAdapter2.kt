package app.core

import android.content.DialogInterface

/**
 * Adapts a one-argument callback to a dialog click listener and drops the index of the clicked
 * button.
 */
class DialogClickAdapter2 internal constructor(private val callback: Function1<DialogInterface, Unit>) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback.invoke(dialog)
    }
}

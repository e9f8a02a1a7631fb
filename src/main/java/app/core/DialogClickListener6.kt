/*
 * Adapts a BinaryFunction to DialogInterface.OnClickListener, passing the dialog and the which
 * value through unchanged.
 */
package app.core

import android.content.DialogInterface

class DialogClickListener6(private val action: BinaryFunction<DialogInterface, Int, Unit>) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        action.invoke(dialog, which)
    }
}

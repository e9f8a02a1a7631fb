/*
 * Adapts a two-argument Kotlin function to DialogInterface.OnClickListener, passing the dialog and
 * clicked button index straight through.
 */
package app.core

import android.content.DialogInterface

class DialogClickListener5(private val callback: kotlin.Function2<DialogInterface, Int, Unit>) : DialogInterface.OnClickListener 
{
    override fun onClick(dialog: DialogInterface, which: Int)
    {
        callback(dialog, which)
    }
}

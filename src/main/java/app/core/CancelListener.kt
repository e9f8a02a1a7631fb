/*
 * Adapts a Kotlin lambda to DialogInterface.OnCancelListener, handing the cancelled dialog
 * straight to it.
 */
package app.core

import android.content.DialogInterface

class CancelListener internal constructor(private val callback: (DialogInterface) -> Unit) :
    DialogInterface.OnCancelListener {
    override fun onCancel(dialog: DialogInterface) {
        callback.invoke(dialog)
    }
}

/*
 * Adapts a (keyCode, event) lambda to a dialog key listener, ignoring the dialog.
 */
package app.core

import android.content.DialogInterface
import android.view.KeyEvent

internal class KeyHandlerAdapter(private val handler: (Int, KeyEvent) -> Boolean) : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent) = handler(keyCode, event)
}

package app.core

import android.content.DialogInterface
import android.view.KeyEvent

internal class KeyListenerAdapter internal constructor(
    private val handler: FlowTransform3
) : DialogInterface.OnKeyListener {

    /**
     * A non-Boolean result from handler makes the cast throw; true consumes the key event.
     */
    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean = handler(dialog, keyCode, event) as Boolean
}

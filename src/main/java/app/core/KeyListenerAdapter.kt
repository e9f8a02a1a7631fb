/*
 * Adapts a three-argument function to a dialog OnKeyListener. onKey forwards every key event to
 * handler and casts the result to Boolean, so handler must return one.
 */
package app.core

import android.content.DialogInterface
import android.view.KeyEvent
import kotlin.jvm.functions.Function3 as FlowTransform3

internal class KeyListenerAdapter internal constructor(
    private val handler: FlowTransform3<DialogInterface?, Int, KeyEvent?, Any?>
) : DialogInterface.OnKeyListener {

    override fun onKey(
        dialog: DialogInterface?,
        keyCode: Int,
        event: KeyEvent?
    ): Boolean = handler(dialog, keyCode, event) as Boolean
}

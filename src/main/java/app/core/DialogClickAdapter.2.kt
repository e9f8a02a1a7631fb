package app.core

import android.content.DialogInterface

/**
 * Simple adapter for dialogs callbacks
 */
class DialogClickAdapter(
    private val handler: Function1<DialogInterface?, Unit>
) : DialogInterface.OnClickListener {

    /**
     * The clicked button index i is dropped, so every button runs the same handler with only the
     * dialog.
     */
    override fun onClick(di: DialogInterface, i: Int) {

        // Forward the dialog to the handler
        handler.invoke(di)
    }
}

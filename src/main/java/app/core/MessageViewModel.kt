/*
 * ViewModel that holds a dialog message and its buttons, where the text comes either from a plain
 * string or from a string resource.
 */
package app.core

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel

class MessageViewModel(private val context: Context) : ViewModel() {
    private var message: String? = null

    private var messageResId: Int? = null
    private var items: MutableList<DialogButton> = ArrayList()

    fun setMessageResId(@StringRes res: Int) {
        // Each setter clears the other source, so only one message source is set at a time.
        message = null
        messageResId = res
    }

    fun setItems(buttons: List<DialogButton>) {
        items.clear()
        items.addAll(buttons)
    }

    fun getMessage(): String? {
        // A resource id takes priority and is looked up through the context on every call.
        messageResId?.let {
            return context.getString(it)
        }

        return message
    }

    fun setMessage(message: String) {
        this.message = message
        messageResId = null
    }

    fun getItems(): List<DialogButton> {
        // Returns the backing list itself, so a later setItems also changes what earlier callers
        // hold.
        return items
    }
}

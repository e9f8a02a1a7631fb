/*
 * Shows a list dialog from a fragment, a UiContext or a Context. The first two forward to the
 * Context version, which builds the dialog with the caller's builder factory, sets the optional
 * title and the items, and shows it.
 */
package app.core

import android.app.Fragment
import android.content.Context
import android.content.DialogInterface

@Deprecated(message = "Use support library fragments instead. Framework fragments were deprecated in API 28.")
@Suppress("DEPRECATION")
fun <D : DialogInterface> Fragment.showListDialog(
    builder: (Context) -> DialogBuilder<out D>,
    title: CharSequence? = null,
    items: List<CharSequence>,
    onselect: (DialogInterface, CharSequence, Int) -> Unit
) {
    // Uses the fragment's hosting activity as the Context for the dialog.
    activity.showListDialog(builder, title, items, onselect)
}

fun <D : DialogInterface> UiContext<*>.showListDialog(
    builder: (Context) -> DialogBuilder<out D>,
    title: CharSequence? = null,
    items: List<CharSequence>,
    onselect: (DialogInterface, CharSequence, Int) -> Unit
) {
    ctx.showListDialog(builder, title, items, onselect)
}

fun <D : DialogInterface> Context.showListDialog(
    builder: (Context) -> DialogBuilder<out D>,
    title: CharSequence? = null,
    items: List<CharSequence>,
    onselect: (DialogInterface, CharSequence, Int) -> Unit
) {
    val builder = builder(this).apply {
        // With a null title, the builder keeps whatever title it had by default.
        if(title != null) {
            setTitle(title)
        }
        // A selection is passed on unchanged: the dialog, the chosen text and its index go to
        // onselect.
        setItems(items) { d, text, id -> onselect(d, text, id) }
    }
    builder.show()
}

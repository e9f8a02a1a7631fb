/*
 * Shows list dialogs from a framework Fragment, a Receiver or a Context; the first two only pass
 * their activity or context to the Context version, which does the building.
 */
package app.core

import android.app.Fragment
import android.content.Context
import android.content.DialogInterface

@Deprecated("Use support library fragments instead. Framework fragments were deprecated in API 28.")
fun Fragment.showListDialogFromFragment(title: CharSequence? = null, items: List<CharSequence>, onClick: BinaryFunction<DialogInterface, Int, Unit>) {
    activity.showListDialog(title, items, onClick)

}

fun Receiver<*>.showListDialogFromReceiver(title: CharSequence? = null, items: List<CharSequence>, onClick: BinaryFunction<DialogInterface, Int, Unit>) {
    context.showListDialog(title,items,onClick)
}

fun Context.showListDialog(title: CharSequence? = null, items: List<CharSequence>, onClick: BinaryFunction<DialogInterface, Int, Unit>) {
    // The title is applied only when non-null, and items are bound to the click callback before
    // dialog is read.
    AlertBuilder(this).apply {
        title?.let { setTitle(it) }
        setItems(items, onClick)
    }.dialog
}

/*
 * Click callback that dismisses the held dialog fragment and ignores which view was clicked.
 */
package app.core

import android.view.View

class DismissClickHandler3(private val dialog: AlertDialogFragment): (View)->Unit {
    override fun invoke(it: View) = dismissDialog(it)
    fun dismissDialog(it: View) = dialog.dismiss()
}

/*
 * On a view click, runs the button's listener with the dialog if one is set. It then dismisses the
 * dialog whether or not a listener exists.
 */
package app.core

import android.view.View

class DialogClickHandler2(
  private val owner: DialogButton,
  private val dialog: AlertDialogFragment
) : Function1<View, Unit> {
  fun onClick(v: View) {
    owner.getListener()?.invoke(dialog)
    dialog.dismiss()
  }

  override fun invoke(p1: View) {
    onClick(v = p1)
  }
}

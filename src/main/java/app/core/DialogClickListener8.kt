/*
 * Adapts a one-argument dialog callback to OnClickListener, ignoring which button was clicked.
 */
package app.core

import android.content.DialogInterface

class DialogClickListener8(private val callback: (DialogInterface) -> Unit) : DialogInterface.OnClickListener {

  override fun onClick(
    dialog: DialogInterface?,
    which: Int
  ) {
    // A null dialog throws here before the callback runs.
    callback.invoke(dialog!!)
  }
}

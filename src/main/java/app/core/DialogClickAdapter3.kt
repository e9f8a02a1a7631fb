/*
 * Adapts a Kotlin callback to Android's dialog click listener, passing the dialog and ignoring
 * which button was pressed.
 */
package app.core

import android.content.DialogInterface

class DialogClickAdapter3(private val callback: Function1<DialogInterface, Unit>) :
  DialogInterface.OnClickListener {
  override fun onClick(dialog: DialogInterface, which: Int) {
    callback.invoke(dialog)
  }
}

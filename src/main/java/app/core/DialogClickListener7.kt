/*
 * Forwards a dialog button click to callback with only the dialog, ignoring the button index.
 */
package app.core

import android.content.DialogInterface

class DialogClickListener7(val callback: (DialogInterface) -> Unit) : DialogInterface.OnClickListener {
  override fun onClick(di: DialogInterface, i: Int) {
    callback(di)
  }
}

/*
 * Adapts a lambda to a dialog click listener; the clicked button index is ignored.
 */
package app.core

import android.content.DialogInterface

internal class DialogClickListener9(private val action: (DialogInterface) -> Unit) : DialogInterface.OnClickListener {
	override fun onClick(di: DialogInterface, i: Int) {
		action(di)
	}
}

/*
 * Adapts an Android dialog click listener to a lambda, passing only the dialog and ignoring which
 * button was pressed.
 */
package app.core

import android.content.DialogInterface

/**
 * 다이얼로그 클릭을 콜백에 전달
 */
internal class DialogClickListener4(private val callback: (DialogInterface) -> Unit) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        callback(dialog)
    }
}

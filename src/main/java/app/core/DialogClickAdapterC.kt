/*
 * Forwards each dialog click to a callback, passing only the clicked index.
 */
package app.core

import android.content.DialogInterface

public class DialogClickAdapterC internal constructor(
    private val callback: Function1<Int, Unit>,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        callback.invoke(which)
    }
}

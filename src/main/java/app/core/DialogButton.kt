package app.core

import android.content.Context
import androidx.annotation.StringRes

/**
 * One button of an [AlertDialogFragment]: its text resource and the action run on a click, before
 * the dialog is dismissed.
 */
class DialogButton(@StringRes val text: Int, val onClick: ((AlertDialogFragment) -> Unit)? = null) {

    fun resolveText(context: Context): String = context.getString(text)

    fun getListener(): ((AlertDialogFragment) -> Unit)? = onClick
}

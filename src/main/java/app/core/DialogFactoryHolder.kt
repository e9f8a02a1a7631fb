/*
 * Holds one Context-to-DialogBuilder function, taken from ContextFactoryFunction.INSTANCE, and
 * hands it out unchanged through getDialogFactory.
 */
package app.core

import android.app.AlertDialog
import android.content.Context

internal object DialogFactoryHolder {
    private val  dialogFactory: Function1<Context, DialogBuilder<AlertDialog>> = ContextFactoryFunction.INSTANCE

    fun getDialogFactory(): Function1<Context, DialogBuilder<AlertDialog>> {
	    return this.dialogFactory as Function1<Context, DialogBuilder<AlertDialog>>
	}
}

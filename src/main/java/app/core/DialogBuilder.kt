/*
 * Declares a builder that sets up a dialog of type D through write-only properties and methods
 * that register handlers, then returns the dialog from create or show. Title, message, icon and
 * every button come in two forms: one takes a value and the other takes a resource id.
 */
package app.core

import android.annotation.SuppressLint
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * Turns off lint's SupportAnnotationUsage check for the resource annotations used in this
 * interface.
 */
@SuppressLint("SupportAnnotationUsage")
interface DialogBuilder<out D : DialogInterface> {

    val context: Context

    /**
     * Every var property here has a getter deprecated at ERROR level, so callers can only assign
     * it; reading one fails to compile.
     */
    var title: CharSequence
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get

    var titleResource: Int
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get

    var message: CharSequence
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get

    var messageResource: Int
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get

    var icon: Drawable
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get

    /**
     * The setparam target puts DrawableRes on the setter's parameter, so the annotation applies to
     * the value being assigned.
     */
    @setparam:DrawableRes
    var iconResource: Int
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get

    var customTitle: View
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get

    var customView: View
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get

    var isCancelable: Boolean
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR) get

    fun onCancelled(handler: (dialog: DialogInterface) -> Unit)

    fun onKeyPressed(handler: (dialog: DialogInterface, keyCode: Int, event: KeyEvent) -> Boolean)

    fun positiveButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)

    fun positiveButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun negativeButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)

    fun negativeButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun neutralButton(buttonText: String, onClicked: (dialog: DialogInterface) -> Unit)

    fun neutralButton(@StringRes buttonTextResource: Int, onClicked: (dialog: DialogInterface) -> Unit)

    fun items(items: List<CharSequence>, onItemSelected: (dialog: DialogInterface, index: Int) -> Unit)

    /**
     * Unlike the CharSequence overload, this one also passes the selected item itself to the
     * handler, along with its index.
     */
    fun <T> items(items: List<T>, onItemSelected: (dialog: DialogInterface, item: T, index: Int) -> Unit)

    fun create(): D

    fun show(): D
}

/*
 * Wraps an AlertDialog.Builder behind the DialogBuilder interface, turning each property
 * assignment or method call straight into the matching builder call. The configuration properties
 * are write-only: their getters are deprecated at error level, so code that reads them fails to
 * compile. Click, key and cancel lambdas are wrapped in listener adapter classes before they reach
 * the builder. Configure everything first, then read dialog to build and show it, or call create
 * to build it without showing.
 */
package app.core

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.Drawable
import android.view.KeyEvent
import android.view.View

class AlertBuilder(override val ctx: Context) : DialogBuilder<AlertDialog> {

    /**
     * Each read calls builder.show(), which builds and displays a new AlertDialog, so reading this
     * twice shows two dialogs.
     */
    override val dialog: AlertDialog
        get() {
            val dialog = builder.show()
            return dialog
        }

    /**
     * Holds all configuration; every setter writes into it, and both dialog and create build from
     * it.
     */
    private val builder: AlertDialog.Builder = AlertDialog.Builder(ctx)

    override var titleRes: Int
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
        get() {
            PropertyAccessors.noGetter()
        }
        set(value) {
            // titleRes and titleText both go to setTitle, so whichever is assigned last decides
            // the title.
            builder.setTitle(value)
        }

    override var iconRes: Int
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
        get() {
            PropertyAccessors.noGetter()
        }
        set(value) {
            builder.setIcon(value)
        }

    override var icon: Drawable
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
        get() {
            PropertyAccessors.noGetter()
        }
        set(value) {
            // iconRes and icon both go to setIcon, so whichever is assigned last decides the icon.
            builder.setIcon(value)
        }

    override var titleText: CharSequence
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
        get() {
            PropertyAccessors.noGetter()
        }
        set(value) {
            builder.setTitle(value)
        }

    override var messageRes: Int
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
        get() {
            PropertyAccessors.noGetter()
        }
        set(value) {
            builder.setMessage(value)
        }

    override var cancelable: Boolean
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
        get() {
            PropertyAccessors.noGetter()
        }
        set(value) {
            builder.setCancelable(value)
        }

    override var messageText: CharSequence
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
        get() {
            PropertyAccessors.noGetter()
        }
        set(value) {
            builder.setMessage(value)
        }

    override var customView: View
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
        get() {
            PropertyAccessors.noGetter()
        }
        set(value) {
            builder.setView(value)
        }

    /**
     * Has no setter, and its getter fails to compile when used, so the view cannot be read through
     * this class.
     */
    override val view: View
        @Deprecated("Property does not have a getter", level = DeprecationLevel.ERROR)
        get() {
            PropertyAccessors.noGetter()
        }

    override fun <T> setItems(items: List<T>, onItemSelected: (DialogInterface, T, Int) -> Unit) {
        // Items are shown by their toString text, e.g. listOf(1, 2) gives the labels "1" and "2";
        // DialogClickListener3 is also handed the list itself.
        builder.setItems(arrayOfNulls<String>(items.size).apply {
            for (i in 0 until items.size)
                this[i] = items[i].toString()
        }, DialogClickListener3(onItemSelected, items))
    }

    override fun setItems(items: List<CharSequence>, onItemSelected: (DialogInterface, Int) -> Unit) {
        // Same label conversion as the generic overload, but DialogClickListener5 receives only
        // the callback, not the items.
        builder.setItems(arrayOfNulls<String>(items.size).apply {
            for (i in 0 until items.size)
                this[i] = items[i].toString()
        }, DialogClickListener5(onItemSelected))
    }

    override fun setOnKeyListener(handler: (DialogInterface, Int, KeyEvent) -> Boolean) {
        builder.setOnKeyListener(KeyListenerAdapter(handler))
    }

    override fun setOnCancelListener(handler: DialogAction) {
        builder.setOnCancelListener(CancelListenerAdapter(handler))
    }

    override fun setNegativeButton(buttonText: String, onClicked: DialogAction) {
        builder.setNegativeButton(buttonText, DialogClickListener4(onClicked))
    }

    override fun setNeutralButtonRes(i: Int, onClicked: DialogAction) {
        // The Res variants take a string resource id for the button label instead of text.
        builder.setNeutralButton(i, DialogClickAdapter2(onClicked))
    }

    override fun setNeutralButton(buttonText: String, onClicked: DialogAction) {
        builder.setNeutralButton(buttonText, DialogClickListener8(onClicked))
    }

    override fun setPositiveButtonRes(i: Int, onClicked: DialogAction) {
        builder.setPositiveButton(i, DialogClickAdapter(onClicked))
    }

    override fun setPositiveButton(buttonText: String, onClicked: DialogAction) {
        builder.setPositiveButton(buttonText, DialogClickListener9(onClicked))
    }

    override fun setNegativeButtonRes(i: Int, onClicked: Function1<@ParameterName(name = "it") DialogInterface, Unit>) {
        builder.setNegativeButton(i, DialogClickListener7(onClicked))
    }

    override fun create(): AlertDialog = builder.create()

    override fun setCustomTitle(value: View) {
        builder.setCustomTitle(value)
    }
}

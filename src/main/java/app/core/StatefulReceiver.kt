package app.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup

/**
 * A layout context for [owner] in [context] that keeps the one view built in it as its root; with
 * [useDefault] the view also becomes the content of the activity behind [context]. A second view
 * is refused.
 */
open class StatefulReceiver<T>(
    override val context: Context,
    override val owner: T,
    private val useDefault: Boolean
) : Receiver<T> {
    private var rootView: View? = null

    override val view: View
        get() = rootView ?: throw IllegalStateException("View was not set previously")

    override fun addView(view: View?, params: ViewGroup.LayoutParams?) {
        if (view == null) return
        if (rootView != null) alreadyHasView()
        rootView = view
        if (useDefault) setContentView(context, view)
    }

    private fun setContentView(context: Context, view: View) {
        when (context) {
            is Activity -> context.setContentView(view)
            is ContextWrapper -> setContentView(context.baseContext, view)
            else -> throw IllegalStateException("Context is not an Activity, can't set content view")
        }
    }

    protected open fun alreadyHasView(): Unit = throw IllegalStateException("View is already set: $rootView")
}

/** The same layout context that may be used again: a later view replaces the root. */
class ValueStatefulReceiver<T>(context: Context, owner: T, useDefault: Boolean) :
    StatefulReceiver<T>(context, owner, useDefault) {
    override fun alreadyHasView() = Unit
}

/** The layout context of a view group, which adds the views built in it to the group. */
typealias ViewGroupStatefulReceiver<T> = ViewGroupHost<T>

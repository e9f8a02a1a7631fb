package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.ViewManager

/**
 * What the view builders (ViewBuilders) do around the view they build: theme its context, add it to
 * an activity, a context or a view manager, and build a view of a class from its context.
 */
class ErrorSupport private constructor() {

    /** The context themed with [theme], or [ctx] itself when no theme (0) is given or it has it already. */
    fun resolveContext(ctx: Context, theme: Int): Context =
        if (theme == 0 || ctx is ThemedContext && ctx.getThemeResId() == theme) ctx else ThemedContext(ctx, theme)

    /** The view becomes the activity's content. */
    fun addToActivity(activity: Activity, view: View) {
        StatefulReceiver(activity, activity, true).addView(view, null)
    }

    /** The view becomes the root of a layout context of [ctx]. */
    fun addToContext(ctx: Context, view: View) {
        StatefulReceiver(ctx, ctx, false).addView(view, null)
    }

    fun contextOf(manager: ViewManager): Context = when (manager) {
        is ViewGroup -> manager.context
        is Receiver<*> -> manager.context
        else -> throw IllegalStateException("$manager is the wrong parent")
    }

    fun addToManager(manager: ViewManager, view: View) {
        when (manager) {
            is ViewGroup -> manager.addView(view)
            is Receiver<*> -> (manager as Receiver<*>).addView(view, null)
            else -> throw IllegalStateException("$manager is the wrong parent")
        }
    }

    companion object {
        val instance = ErrorSupport()

        /** A view of [cls] built with its one-argument (Context) constructor. */
        fun <T : View> createView(ctx: Context, cls: Class<T>): T =
            try {
                cls.getConstructor(Context::class.java).newInstance(ctx)
            } catch (e: NoSuchMethodException) {
                throw IllegalStateException("Can't initiate View of class ${cls.name}: can't find proper constructor", e)
            }
    }
}

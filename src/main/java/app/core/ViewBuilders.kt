/*
 * Extension builders that create a View in a themed context, configure it and attach it to an
 * Activity, Context or ViewManager. Each one resolves the context through
 * ErrorSupport.resolveContext using the given cls, then creates the view, either with the passed
 * factory or reflectively from the reified type. It runs init on the view and only then adds it to
 * the target. Each returns the view it created.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewManager

inline fun <T: View> Activity.prepareActivityView(factory: (Context) -> T, cls : Int, init: (T) -> Unit): T {
    val support=ErrorSupport.instance
    val themed=support.resolveContext(this,cls)

    val view=factory(themed)
    // init runs before the view is attached, so the view is configured before it is added.
    init(view)
    support.addToActivity(this,view)
    return view
}
inline fun <T: View> Context.prepareView(factory: (Context) -> T, cls : Int, init: (T) -> Unit): T {
    val support=ErrorSupport.instance
    val themed=support.resolveContext(this,cls)

    val view=factory(themed)
    init(view)
    support.addToContext(this,view)
    return view
}

/**
 * The reified variants default cls to 0 and create the view through ErrorSupport.createView with
 * T's class, instead of taking a factory.
 */
private inline fun <reified T : View> Context.addReifiedToContext(cls: Int = 0, init: (T) -> Unit): T {
    val support=ErrorSupport.instance
    val themed=support.resolveContext(this,cls)

    val view=ErrorSupport.createView(themed, T::class.java)
    init(view)
    support.addToContext(this,view)
    return view
}
private inline fun <reified T : View> Activity.addReifiedToActivity(cls: Int = 0, init: (T) -> Unit): T {
    val support=ErrorSupport.instance
    val themed=support.resolveContext(this,cls)

    val view=ErrorSupport.createView(themed, T::class.java)
    init(view)
    support.addToActivity(this,view)
    return view
}
private inline fun <reified T : View> ViewManager.addReifiedToManager(cls : Int = 0, init: (T) -> Unit): T {
    val support=ErrorSupport.instance
    // A ViewManager is not a Context, so its context is looked up through ErrorSupport before
    // theming.
    val ctx=support.contextOf(this)

    val themed=support.resolveContext(ctx,cls)

    val view=ErrorSupport.createView(themed, T::class.java)
    init(view)
    support.addToManager(this,view)
    return view
}
inline fun <T: View> ViewManager.prepareManagerView(factory: (Context) -> T, cls : Int, init: (T) -> Unit): T {
    val support=ErrorSupport.instance
    val ctx=support.contextOf(this)

    val themed=support.resolveContext(ctx,cls)

    val view=factory(themed)
    init(view)
    support.addToManager(this,view)
    return view
}

package app.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.context.GlobalContext

/**
 * The container scope of a screen: one per screen instance, qualified by the screen's class, so it
 * holds the definitions registered for that class (ModuleRegistrar's screen scopes) and reaches the
 * root definitions through its link to the root scope. It is closed when the screen is destroyed.
 */
fun LifecycleOwner.componentScope(): Scope {
    val container = GlobalContext.get()
    container.getScopeOrNull(instanceKey())?.let { return it }
    val scope = resolveWith(container)
    lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            scope.close()
        }
    })
    return scope
}

fun scopeOf(owner: LifecycleOwner): Scope = owner.componentScope()

/** The names under which the screens ask for their scope, in which their view models are found. */
object ViewModelOwners {
    fun createOwner(owner: LifecycleOwner): Scope = owner.componentScope()

    fun of(owner: LifecycleOwner): Scope = owner.componentScope()
}

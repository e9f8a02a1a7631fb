/*
 * Gives a LifecycleOwner a Koin scope keyed by its scope id, created on first access and tied to
 * the owner's lifecycle. Both lifecycleScope and the deprecated coroutineScope go through
 * getOrCreateScope, so repeated reads return the same scope while it exists.
 */
package app.core

import android.content.ComponentCallbacks
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import org.koin.android.ext.android.getKoin as getScopeContainer
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName as getScopeQualifier
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.Koin

/**
 * Bound scope to android lifecycle
 */
fun LifecycleOwner.observeLifecycle(
    scope: Scope,
    event: Lifecycle.Event = Lifecycle.Event.ON_DESTROY
) {
    // createScope passes no event, so it relies on the ON_DESTROY default.
    lifecycle.addObserver(
        ScopeLifecycleObserver(
            event,
            this,
            scope
        )
    )
}

private fun LifecycleOwner.getOrCreateScope(): Scope {
    val scopeId = getScopeId()
    val scope = container.getScopeOrNull(scopeId)
    // Only a newly created scope gets a lifecycle observer; an existing scope is returned as it
    // is.
    return scope ?: createScope(scopeId, getScopeQualifier())
}

private fun LifecycleOwner.createScope(
    scopeId: String,
    qualifier: Qualifier
): Scope {
    val scope = container.createScope(scopeId, qualifier, this)
    observeLifecycle(scope)
    return scope
}

@Deprecated(
    message = "Use lifecycleScope instead",
    replaceWith = ReplaceWith("lifecycleScope")
)
val LifecycleOwner.coroutineScope: Scope
    get() = getOrCreateScope()

val LifecycleOwner.lifecycleScope: Scope
    get() = getOrCreateScope()

@Deprecated(
    level = DeprecationLevel.ERROR, message = "Use lifecycleScope instead",
    replaceWith = ReplaceWith("lifecycleScope")
)
val LifecycleOwner.noScope: Scope
    get() = error(StringPool.get(15942))

private val LifecycleOwner.container: Koin
    get() = (this as ComponentCallbacks).getScopeContainer()

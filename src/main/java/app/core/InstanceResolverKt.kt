/*
 * Extension functions give any object its own Koin scope, keyed to that exact instance. The key
 * joins the runtime class's full name, a separator from efjll.eyijj and the identity hash, and the
 * runtime class also serves as the scope qualifier. resolveWith and resolveDefault look up a scope
 * under that key first and create one only if none exists; resolveDefault uses the global Koin
 * context.
 */
package app.core

import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.TypeQualifier
import app.core.Scope
import org.koin.ext.getFullName

fun <T : Any> T.resolveWith(instanceRegistry: Koin): Scope {
    val key = instanceKey()
    return instanceRegistry.getScopeOrNull(key) ?: instanceRegistry.createScope(key, typeKey(), this)
}

private fun <T : Any> T.createInstance(): Scope = GlobalContext.get().createScope(instanceKey(), typeKey(), this)

private fun <T : Any> T.findInstance(instanceRegistry: Koin = GlobalContext.get()): Scope? = instanceRegistry.getScopeOrNull(instanceKey())

fun <T : Any> T.typeKey(): TypeQualifier = TypeQualifier(javaClass.kotlin)

/**
 * The identity hash makes two equal but distinct objects get separate keys, and so separate
 * scopes.
 */
fun <T : Any> T.instanceKey(): String = "${javaClass.kotlin.getFullName()}${efjll.eyijj(9244)}${System.identityHashCode(this)}"

private fun <T : Any> T.createFrom(instanceRegistry: Koin): Scope = instanceRegistry.createScope(instanceKey(), typeKey(), this)

fun <T : Any> T.resolve(): Scope = this.resolveDefault()

fun <T : Any> T.resolveDefault(): Scope {
    val instanceRegistry: Koin = GlobalContext.get()
    return findInstance(instanceRegistry) ?: createFrom(instanceRegistry)
}

/*
 * Contract for an entry that builds a MainDispatcher from the full list of entries, exposing a
 * name and an Int order; instantiation may throw reflection exceptions.
 */
package app.core

import java.lang.reflect.InvocationTargetException
import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal interface Instantiable {
    val name: String?
    fun order(): Int

    @Throws(
        IllegalAccessException::class,
        InstantiationException::class,
        NoSuchMethodException::class,
        InvocationTargetException::class
    )
    fun instantiate(list: List<Instantiable>): MainDispatcher
}

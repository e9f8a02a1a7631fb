package app.core

import java.util.ServiceLoader
import kotlinx.coroutines.InternalCoroutinesApi

/**
 * The main dispatcher, made once by the factory of the highest order that the class path declares
 * as an [Instantiable] service; where there is none, or it fails, a [MainDispatcherImpl] that fails
 * on use and names why.
 */
@OptIn(InternalCoroutinesApi::class)
internal object MainDispatchers {
    @JvmField
    val main: MainDispatcher = load()

    private fun load(): MainDispatcher {
        val factories = try {
            ServiceLoader.load(Instantiable::class.java, Instantiable::class.java.classLoader).toList()
        } catch (e: Throwable) {
            return MainDispatcherImpl(e)
        }
        val factory = factories.maxByOrNull { it.order() } ?: return MainDispatcherImpl(null)
        return try {
            factory.instantiate(factories)
        } catch (e: Throwable) {
            MainDispatcherImpl(e)
        }
    }
}

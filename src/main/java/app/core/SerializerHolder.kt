/*
 * Serves as a coroutine context key for Payload elements. Each newInstance call creates a distinct
 * key, and since equals is not overridden, keys match only by identity.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class SerializerHolder private constructor() : CoroutineContext.Key<Payload> {

    companion object {
        fun newInstance() = SerializerHolder()
    }
}

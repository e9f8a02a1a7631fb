/*
 * Pairs two values into an EntryImpl, usable wherever a two-argument function is expected.
 */
package app.core

object EntryFactory : Function2<Any, Any, Map.Entry<Any, Any>> {
    override fun invoke(o: Any, o1: Any): Map.Entry<Any, Any> {
        return EntryImpl(o, o1)
    }
}

package app.core

/**
 * A stateless singleton, so one instance serves every call.
 */
internal object IteratorFunction : Function1<ValueSequence<Any?>, Iterator<Any?>> {
    override fun invoke(p1: ValueSequence<Any?>): Iterator<Any?> = p1.iterator()
}

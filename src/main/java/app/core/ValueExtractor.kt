/*
 * Mapper that returns the pair's first(); INSTANCE is a shared untyped instance.
 */
package app.core


internal class ValueExtractor<T : Any?, R : Any?> internal constructor() : Mapper<Pair<R>, R> {
    override fun apply(value: Pair<R>): R =
        value.first()

    companion object {
        @JvmField
        val INSTANCE = ValueExtractor<Any?, Any?>()
    }
}

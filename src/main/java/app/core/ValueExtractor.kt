package app.core

internal class ValueExtractor<T : Any?, R : Any?> internal constructor() : Mapper<Tuple2<R>, R> {
    override fun apply(value: Tuple2<R>): R =
        value.first()

    /**
     * A single shared INSTANCE works because the class holds no state.
     */
    companion object {
        @JvmField
        val INSTANCE = ValueExtractor<Any?, Any?>()
    }
}

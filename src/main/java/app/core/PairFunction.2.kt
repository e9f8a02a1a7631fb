package app.core

object PairFunction : BinaryFunction<Any?, Any?, Tuple2<Any?, Any?>> {
    /**
     * Either side may be null; the pair keeps the order given.
     */
    override fun invoke(first: Any?, second: Any?): Tuple2<Any?, Any?> = first to second
}

package app.core

object PairFunction : BinaryFunction<Any, Any, Tuple2<Any, Any>> {
    /**
     * Stateless: pairs the arguments in order, first then second.
     */
    override fun invoke(param1: Any, param2: Any): Tuple2<Any, Any> {
        return Tuple2(param1, param2)
    }
}

package app.core


/**
 * A two-argument function object that joins its arguments into a Pair, in order.
 */
object PairFunction : BinaryFunction<Any?, Any?, Pair<Any?, Any?>> {
    override fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> = first to second
}

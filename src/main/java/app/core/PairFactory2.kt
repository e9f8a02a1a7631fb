package app.core

object PairFactory2 : BiFunction<Any, Any, Tuple<Any, Any>> {
  /**
   * Stateless; each call returns a new Tuple of both arguments.
   */
  override fun newPair(first: Any, second: Any): Tuple<Any, Any> = Tuple(first, second)
}

/*
 * Function object that turns a Sequence into its iterator where a function value is needed.
 */
package app.core

object IteratorReference : Function1<Sequence<*>, Iterator<*>> {
    override fun invoke(p1: Sequence<*>) = p1.iterator()
}

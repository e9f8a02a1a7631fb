/*
 * Checks an enum constant's bits: flags masked with its upper value must equal its lower value.
 * For example, flags 0b0110 with upper 0b0100 and lower 0b0100 gives true.
 */
package app.core

internal class FlagPredicate(private val flags: Int): LambdaBase<Boolean>(1), Function1<Enum<*>, Boolean> {
    override fun invoke(it: Enum<*>): Boolean {
        val n: Bounds = it as Bounds
        val should: Int = flags and (n.getUpper())
        return should == n.getLower()
    }
}

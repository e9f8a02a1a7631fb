/*
 * Declares a contract effect whose sessionFlow returns a conditional effect for the given flag.
 */
package app.core

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.Effect
import kotlin.contracts.ConditionalEffect

@SinceKotlin("1.3")
@ExperimentalContracts
interface SessionStatusSource : Effect {
    @ExperimentalContracts
    fun sessionFlow(force: Boolean): ConditionalEffect
}

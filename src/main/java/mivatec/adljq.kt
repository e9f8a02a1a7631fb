/*
 * Declares an experimental contracts-DSL interface that extends dhiui and adds no members.
 */
package mivatec

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

@SinceKotlin("1.3")
@ContractsDsl @ExperimentalContracts
public interface adljq : dhiui

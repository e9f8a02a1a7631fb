@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

/**
 * Marker for contracts
 */
@SinceKotlin("1.3")
@ExperimentalContracts
@ContractsDsl
interface ContractsMarker : SessionStatusSource

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlin.SinceKotlin
import kotlin.contracts.ExperimentalContracts
import kotlin.internal.ContractsDsl

// Marker interface for the experimental contracts DSL
@ExperimentalContracts
@ContractsDsl
@SinceKotlin("1.3")
interface ExperimentalContractsMarker

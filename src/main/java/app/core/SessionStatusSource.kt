package app.core

import kotlin.contracts.ExperimentalContracts

/**
 * Callers need Kotlin 1.3 and opt-in to experimental contracts.
 */
@SinceKotlin("1.3")
@ExperimentalContracts
interface SessionStatusSource : StatusSource {
    @ExperimentalContracts
    fun sessionFlow(force: Boolean): StatusFlow
}

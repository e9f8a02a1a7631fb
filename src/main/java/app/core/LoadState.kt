/*
 * Loading stages whose ordinals follow declaration order: INITIAL 0, LOADING 1, DONE 2.
 */
package app.core

import kotlin.PublishedApi
import kotlin.SinceKotlin

@PublishedApi
@SinceKotlin("1.3")
internal enum class LoadState {
    INITIAL,
    LOADING,
    DONE
}

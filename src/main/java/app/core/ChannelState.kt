/*
 * Three states; declaration order fixes each constant's ordinal and compareTo ordering.
 */
package app.core

import kotlin.SinceKotlin

@SinceKotlin("1.1")
enum class ChannelState {
    IN_PROGRESS,
    IN_FLIGHT,
    DELIVERED,
}

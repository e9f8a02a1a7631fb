/*
 * A closed set of two states: blocked with an amount left in a given time unit, or unblocked.
 */
package com.lorbelio.danskeid.sdk.pinblock.model

import java.util.concurrent.TimeUnit

sealed class PinBlockStatus {
    class Blocked(val amountLeft: Long, val timeUnit: TimeUnit) : PinBlockStatus()
    object Unblocked : PinBlockStatus()
}

/*
 * Supplies a mutable list of integer durations and the single time unit they all share.
 */
package com.lorbelio.danskeid.sdk.pinblock.model

import java.util.concurrent.TimeUnit

interface PinBlockConfig {
    val durations: MutableList<Int>
    val timeUnit: TimeUnit
}

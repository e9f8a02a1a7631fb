/*
 * Fifteen ordered stages, STEP_1 through STEP_15; only STEP_15 carries a SinceKotlin annotation.
 */
package app.core

import kotlin.SinceKotlin

enum class RequestStage {
    STEP_1,
    STEP_2,
    STEP_3,
    STEP_4,
    STEP_5,
    STEP_6,
    STEP_7,
    STEP_8,
    STEP_9,
    STEP_10,
    STEP_11,
    STEP_12,
    STEP_13,
    STEP_14,
    @SinceKotlin("1.1")
    STEP_15
}

package app.core

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

/**
 * A value paired with a duration.
 *
 * @property value The value.
 * @property duration The duration associated with [value].
 */
@SinceKotlin("1.3")
@ExperimentalTime
data class TimedValue<T>(val value: T, val duration: Duration) {
  /**
   * Only the value and duration are compared. The type argument is erased, so instances with equal
   * fields are equal whatever T was declared.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is TimedValue<*>) return false

    if (value != other.value) return false
    if (duration != other.duration) return false

    return true
  }

  override fun hashCode(): Int {
    // A null value hashes as 0, consistent with equals treating two nulls as equal.
    var result = value?.hashCode() ?: 0
    result = 31 * result + duration.hashCode()
    return result
  }

  override fun toString(): String = "TimedValue(value=$value, duration=$duration)"
}

/*
 * Returns the smaller of two values, treating zero as absent, so (0, 5) gives 5.
 */
package app.core

class Timeouts {
  fun minNonZero(a: Long, b: Long): Long = when {
    a == 0L -> b
    b == 0L -> a
    a < b -> a
    else -> b
  }
}

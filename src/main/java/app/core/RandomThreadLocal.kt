/*
 * Gives each thread its own java.util.Random, created on that thread's first get.
 */
package app.core

import java.util.Random

class RandomThreadLocal internal constructor() : ThreadLocal<Random>() {
    override fun initialValue() = Random()
}

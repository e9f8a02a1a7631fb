/*
 * Reports two counts, one to load before and one to load after.
 */
package app.core

interface Bounds {
    fun loadBefore(): Int

    fun loadAfter(): Int
}

/*
 * Global debug switch, plus property and function views of the package-level assertionsEnabled
 * flag.
 */
package app.core

object DebugFlags {
    var debugEnabled = false

    val assertionsEnabled: Boolean get() = app.core.assertionsEnabled

    fun assertionsEnabled(): Boolean = app.core.assertionsEnabled
}

package app.core

/**
 * True when the JVM runs with assertions enabled for these classes; the checks guarded by it run
 * only then.
 */
internal val assertionsEnabled: Boolean = DebugFlags::class.java.desiredAssertionStatus()

internal fun assertionsEnabled(): Boolean = assertionsEnabled

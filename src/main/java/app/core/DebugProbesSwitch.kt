package app.core

/**
 * Whether the coroutine debug probes were switched on by an agent at class-load time.
 */
object DebugProbesSwitch {
    @Volatile
    @JvmField
    var switchedOn: Boolean = false
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.debug.internal.DebugProbesImpl

/**
 * The debug probes that `AgentInstaller` (kotlinx's debug agent's premain) switches on: the served kotlinx core's
 * `DebugProbesImpl`, whose creation stack traces are the flag the agent reads and sets.
 */
object DebugProbes {
    fun isEnabledDefault(): Boolean = DebugProbesImpl.enableCreationStackTraces

    fun setEnabled(enabled: Boolean) {
        DebugProbesImpl.enableCreationStackTraces = enabled
    }

    fun install() = DebugProbesImpl.install()
}

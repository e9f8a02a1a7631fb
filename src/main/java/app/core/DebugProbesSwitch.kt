@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.debug.internal.AgentInstallationType

/**
 * Whether the coroutine debug probes were switched on by an agent at class-load time: the served kotlinx core's
 * `AgentInstallationType` flag, which `DebugProbesImpl` reads when it installs.
 */
object DebugProbesSwitch {
    var switchedOn: Boolean
        get() = AgentInstallationType.isInstalledStatically
        set(value) {
            AgentInstallationType.isInstalledStatically = value
        }
}

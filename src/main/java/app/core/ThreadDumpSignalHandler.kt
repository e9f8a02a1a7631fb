@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

// The copy (kotlinx's debug agent's dump signal handler) asks kotlinx's debug probes under the name `CoroutineDumps`.
import kotlinx.coroutines.debug.internal.DebugProbesImpl as CoroutineDumps
import sun.misc.Signal
import sun.misc.SignalHandler

internal object ThreadDumpSignalHandler : SignalHandler {

    override fun handle(signal: Signal) {
        // Without installed debug probes there is nothing to dump, so a notice is printed instead.
        if (CoroutineDumps.isInstalled)
            CoroutineDumps.dumpCoroutines(out = System.out)
        else {
            println(message = "Cannot perform coroutines dump, debug probes are disabled")
        }
    }
}

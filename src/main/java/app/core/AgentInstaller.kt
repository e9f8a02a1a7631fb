/*
 * Serves as a JVM agent entry point that registers a class transformer, turns on coroutine debug
 * probes and routes the TRAP signal to a thread-dump handler.
 */
package app.core

import android.annotation.SuppressLint
import java.lang.instrument.ClassFileTransformer
import java.lang.instrument.Instrumentation
import kotlin.jvm.JvmStatic
import sun.misc.Signal
import sun.misc.SignalHandler

@SuppressLint("all")
object AgentInstaller {
    private val debugProbesEnabled: Boolean
    var agentLoaded = false

    init {
        // The value comes from the creation-stack-trace property; if the property is unset or
        // reading it throws, DebugProbes.isEnabledDefault() decides, and any text other than
        // "true" (ignoring case) means false.
        debugProbesEnabled = runCatching {
            System.getProperty("kotlinx.coroutines.debug.enable.creation.stack.trace")?.toBoolean()
        }.getOrNull() ?: DebugProbes.isEnabledDefault()
    }

    private fun installTrapHandler() {
        // Any failure, such as a platform without a TRAP signal, is swallowed so agent startup
        // still completes.
        try {
            val signal = Signal("TRAP")
            Signal.handle(signal, ThreadDumpSignalHandler as SignalHandler);
        } catch (e: Throwable) {
        }
    }

    @JvmStatic
    fun installAgent(agentArgs: String?, inst: Instrumentation) {
        agentLoaded = true;
        inst.addTransformer(DebugProbesTransformer as ClassFileTransformer)
        DebugProbes.setEnabled(debugProbesEnabled)
        DebugProbes.install()
        // Install a trap signal handler
        installTrapHandler();
    }
}

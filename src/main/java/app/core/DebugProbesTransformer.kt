/*
 * Class-file transformer that replaces the bytes of one coroutine debug-probes class with a
 * bundled resource and turns a switch on when it does so.
 */
package app.core

import java.io.IOException
import java.lang.instrument.ClassFileTransformer
import java.security.ProtectionDomain

object DebugProbesTransformer : ClassFileTransformer {

    @Throws(IOException::class)
    override fun transform(
        loader: ClassLoader,
        className: String,
        classBeingRedefined: Class<*>?,
        protectionDomain: ProtectionDomain,
        classfileBuffer: ByteArray?
    ): ByteArray? {
        // Returning null leaves every other class unchanged, as the ClassFileTransformer contract
        // defines.
        if (className != DEBUG_PROBES_NAME) return null
        DebugProbesSwitch.switchedOn = true
        return StreamBytes.readAll(loader.getResourceAsStream("DebugProbesKt.bin"))
    }

    private const val DEBUG_PROBES_NAME = "kotlin/coroutines/jvm/internal/DebugProbesKt"
}

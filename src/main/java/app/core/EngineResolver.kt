package app.core

import java.security.Security
import okhttp3.internal.platform.Platform
import okio.Buffer

class EngineResolver private constructor() {
    /**
     * The default engine is resolved anew on each call that leaves it out, and the result becomes
     * the current Platform.
     */
    fun register(
        engine: Platform = resolveEngine(),
    ) = Platform.setCurrent(engine)

    private fun isProviderOne(): Boolean {
        return Security.getProviders()[0].name == StringTable.decode(24781)
    }

    private fun isProviderTwo(): Boolean {
        return Security.getProviders()[0].name == StringTable.decode(24782)
    }

    private fun isProviderThree(): Boolean {
        return Security.getProviders()[0].name == StringTable.decode(24780)
    }

    private fun resolveEngine(): Platform {
        return if (isTestMode()) {
            createDefaultEngine()
        } else {
            findEngine()
        }
    }

    /**
     * Only the first installed security provider is checked, in the order one, three, two. Any
     * factory may return null, which falls through to JDK, then legacy JDK, then a plain Platform.
     */
    private fun findEngine(): Platform {
        if (isProviderOne()) {
            PrimaryProviderPlatform.createIfSupported()?.let { return it }
        }

        if (isProviderThree()) {
            TertiaryProviderPlatform.createIfSupported()?.let { return it }
        }

        if (isProviderTwo()) {
            SecondaryProviderPlatform.createIfSupported()?.let { return it }
        }

        JdkPlatform.createIfSupported()?.let { return it }
        LegacyJdkPlatform.createIfSupported()?.let { return it }
        return Platform()
    }

    private fun createDefaultEngine(): Platform {
        EngineSetup.prepare()

        // In test mode, prepare runs before the provider is created. If both factories return
        // null, !! throws a NullPointerException.
        return PlatformSslProvider.createIfSupported()
            ?: FallbackPlatform.create()!!
    }

    fun isTestMode(): Boolean {
        return System.getProperty(StringTable.decode(24785)) == StringTable.decode(24786)
    }

    fun getDefault(): Platform {
        return Platform.getCurrent()
    }

    /**
     * Each value is written as one length byte followed by its UTF-8 bytes, so a two-character
     * ASCII value takes three bytes.
     */
    fun List<TransportProtocol>.encodeStrings(): ByteArray {
        val buffer = Buffer()
        toStrings().forEach { value ->
            buffer.writeByte(value.length)
            buffer.writeUtf8(value)
        }
        return buffer.readByteArray()
    }

    /**
     * LEGACY entries are dropped, so they are never encoded.
     */
    fun List<TransportProtocol>.toStrings(): List<String> = filter { it != TransportProtocol.LEGACY }.map { it.toString() }
}

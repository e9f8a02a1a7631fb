/*
 * Reflection proxy handler that answers calls by method name: it returns a fixed protocol list,
 * picks a protocol from a caller-supplied list or records a supplied one in selectedProtocol, and
 * marks closed on a void call.
 */
package app.core

import java.lang.reflect.InvocationHandler
import java.lang.reflect.Method

class ProtocolProxyHandler(protocols: List<String>) : InvocationHandler {

    private val protocols = protocols
    var closed = false

    var selectedProtocol: String? = null

    @Throws(Throwable::class)
    override fun invoke(proxy: Any, method: Method, args: Array<out Any>?): Any? {
        val safeArgs = args ?: emptyArray()
        val name = method.name
        val returnType = method.returnType

        if (name == StringTable.lookup(12016) && returnType == java.lang.Boolean.TYPE) {
            return true
        }
        if (name == StringTable.lookup(12017) && returnType == Void.TYPE) {
            closed = true
            return null
        }
        if (name == StringTable.lookup(12018) && safeArgs.isEmpty()) {
            return protocols
        }
        // Picks the first client-proposed entry that is also in protocols, so client order wins;
        // e.g. client [b, a] with protocols [a, b] yields b.
        if ((name == StringTable.lookup(12019) || name == StringTable.lookup(12021)) && (returnType == java.lang.String::class.java) && safeArgs.size == 1 && safeArgs[0] is List<*>) {
            val clientProtocols = safeArgs[0] as List<*>
            for (proposed in clientProtocols) {
                val protocol = proposed as String
                if (protocols.contains(protocol)) {
                    selectedProtocol = protocol
                    return protocol
                }
            }
            // With no overlap it falls back to the first of protocols, which must then be
            // non-empty.
            selectedProtocol = protocols[0]
            return selectedProtocol
        }
        if ((name == StringTable.lookup(12023) || name == StringTable.lookup(12024)) && safeArgs.size == 1) {
            val ext = safeArgs[0] as String
            selectedProtocol = ext
            return null
        }
        // Any other call is forwarded reflectively to this handler object itself.
        return method.invoke(this, *safeArgs)
    }
}

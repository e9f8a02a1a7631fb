/*
 * Holds an authentication scheme with its parameters, storing the keys lower-cased (Locale.US) in
 * an unmodifiable map that keeps insertion order. realm() and charset() read fixed keys from that
 * map, and charset() falls back to ISO-8859-1. withCharset builds a new instance rather than
 * changing this one. equals and hashCode both use the scheme and the stored map.
 */
package app.core

import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.Collections
import java.util.LinkedHashMap
import java.util.Locale

class Challenge(@get:JvmName("scheme") val scheme: String, authParams: Map<String?, String>) {
    private val params: Map<String?, String>

    /**
     * Builds a one-entry map keyed by string table entry 1349 with realm as its value, then passes
     * it through the same lower-casing as the primary constructor.
     */
    constructor(scheme: String, realm: String) : this(scheme, mapOf(StringTable.lookup(1349) to realm))

    init {
        // Keys are stored lower-cased; a null key stays null
        val temp = LinkedHashMap<String?, String>()
        // Keys that differ only by case collapse into one entry, and the value seen last in
        // iteration order wins.
        for ((key, value) in authParams) {
            temp[key?.toLowerCase(Locale.US)] = value
        }
        // Callers of authParams() get a read-only view, so they cannot change the map that equals
        // and hashCode depend on.
        params = Collections.unmodifiableMap(temp)
    }

    fun authParams() = params

    /**
     * Any exception from Charset.forName is swallowed, so an unknown or illegal name gives the
     * same ISO-8859-1 result as a missing entry.
     */
    fun charset(): Charset {
        val charset = this.params[StringTable.lookup(1356)]
        if (charset != null) {
            try {
                return Charset.forName(charset)
            } catch (ignore: Exception) {
            }

        }

        return StandardCharsets.ISO_8859_1
    }

    fun realm(): String? {
        return params[StringTable.lookup(1359)]
    }

    @JvmName("-deprecated_scheme")
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith("scheme"),
        level = DeprecationLevel.ERROR
    )
    fun deprecatedScheme(): String = scheme

    @JvmName("-deprecated_authParams")
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith("authParams"),
        level = DeprecationLevel.ERROR
    )
    fun deprecatedAuthParams(): Map<String?, String> = authParams()

    override fun equals(other: Any?): Boolean {
        return other is Challenge
                && other.scheme == this.scheme
                && other.params == this.params
    }

    override fun hashCode(): Int {
        var result = 29
        result = 31 * result + scheme.hashCode()
        result = 31 * result + params.hashCode()
        return result
    }

    /**
     * The copied map goes back through the primary constructor, so its keys are lower-cased again,
     * and this instance stays unchanged.
     */
    fun withCharset(charset: Charset): Challenge {
        val authParams = params.toMutableMap()
        authParams[StringTable.lookup(1361)] = charset.name()
        return Challenge(scheme, authParams)
    }

    override fun toString(): String {
        return scheme + StringTable.lookup(1360) + params
    }

    @JvmName("-deprecated_charset")
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith("charset"),
        level = DeprecationLevel.ERROR
    )
    fun deprecatedCharset(): Charset = charset()

    @JvmName("-deprecated_realm")
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith("realm"),
        level = DeprecationLevel.ERROR
    )
    fun deprecatedRealm(): String? = realm()
}

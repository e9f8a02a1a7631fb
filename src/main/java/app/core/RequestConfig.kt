/*
 * Holds request settings: two flags, a mode, optional numeric limits and extra values keyed by
 * class. get reads those values back typed to the key, copy builds a new instance with selected
 * fields replaced, and toString lists only the parts that are set.
 */
package app.core

class RequestConfig(
    val enabled: Boolean = false,
    val verbose: Boolean = false,
    val mode: FilePath? = null,
    val timeoutMillis: Long? = null,
    val retryDelayMillis: Long? = null,
    val maxRetries: Long? = null,
    val cacheMaxAge: Long? = null,
    values: Map<ReflectClass<*>, Any> = emptyMap(),
) {
    /**
     * toMap copies the caller's map, so later changes to that map do not reach this config.
     */
    val values: Map<ReflectClass<*>, Any> = values.toMap()

    /**
     * Returns null when no value is stored under the key.
     */
    operator fun <T : Any> get(key: ReflectClass<out T>): T? = values[key]?.let { functools.erased(key, it) }

    fun copy(
        enabled: Boolean = this.enabled,
        verbose: Boolean = this.verbose,
        mode: FilePath? = this.mode,
        timeoutMillis: Long? = this.timeoutMillis,
        retryDelayMillis: Long? = this.retryDelayMillis,
        maxRetries: Long? = this.maxRetries,
        cacheMaxAge: Long? = this.cacheMaxAge,
        values: Map<ReflectClass<*>, Any> = this.values,
    ): RequestConfig = RequestConfig(
        enabled, verbose, mode, timeoutMillis, retryDelayMillis, maxRetries, cacheMaxAge, values,
    )

    /**
     * mode never appears here; for example, enabled with timeoutMillis 500 gives two entries
     * joined using the separator, prefix and suffix from the string table.
     */
    override fun toString(): String {
        val fields = mutableListOf<String>()
        if (enabled) fields.add(StringTable.lookup(6585))
        if (verbose) fields.add(StringTable.lookup(6586))
        timeoutMillis?.let { fields.add(StringTable.lookup(6587) + it) }
        retryDelayMillis?.let { fields.add(StringTable.lookup(6588) + it) }
        maxRetries?.let { fields.add(StringTable.lookup(6589) + it) }
        cacheMaxAge?.let { fields.add(StringTable.lookup(6590) + it) }
        if (values.isNotEmpty()) fields.add(StringTable.lookup(6591) + values)
        return fields.joinToString(StringTable.lookup(6592), StringTable.lookup(6593), StringTable.lookup(6594))
    }
}

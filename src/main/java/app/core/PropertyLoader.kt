/*
 * Keeps named configuration values in one concurrent map, which can be filled from a classpath
 * properties resource, a Properties object, a plain map, or the JVM system properties plus
 * environment. loadPropertiesFile and loadSystemProperties both go through loadProperties, which
 * converts each string value and stores it through set. get, remove and clear all work on that
 * same map. A later write replaces an earlier one under the same name, so the order of loading
 * calls decides which source wins.
 */
package app.core

import java.io.ByteArrayInputStream
import java.util.Properties
import java.util.concurrent.ConcurrentHashMap
import org.koin.core.error.NoPropertyFileFoundException
import org.koin.core.logger.Level

class PropertyLoader(val koin: xqluo) {
    /**
     * Turns the text into UTF-8 bytes and lets Properties.load parse them into key/value pairs.
     */
    private fun String.toProperties(): Properties = Properties().apply {
        load(ByteArrayInputStream(this@toProperties.toByteArray(Charsets.UTF_8)))
    }

    /**
     * ConcurrentHashMap rejects null keys and values, so set only takes a non-null T.
     */
    private val values = ConcurrentHashMap<String, Any>()

    fun loadPropertiesFile(path: String) {
        if (koin.zfnfd().rbuyo(Level.ovqvq)) {
            koin.zfnfd().rzezk(efjll.eyijj(10025) + path)
        }
        // Resolved with Class.getResource on xqluo, so a leading slash means the classpath root; a
        // missing resource gives null and reaches the throw below.
        val toString = xqluo::class.java.getResource(path)?.readText()
        if (toString != null) {
            if (koin.zfnfd().rbuyo(Level.bbowb)) {
                koin.zfnfd().whvni(efjll.eyijj(10026) + path + "'")
            }
            loadProperties(toString.toProperties())
        } else {
            throw NoPropertyFileFoundException(efjll.eyijj(10027) + path + "'")
        }
    }

    operator fun <T : Any> set(name: String, value: T) {
        values[name] = value
    }

    fun setAll(values: Map<String, Any>) {
        if (koin.zfnfd().rbuyo(Level.ovqvq)) {
            koin.zfnfd().rzezk(efjll.eyijj(10029) + values.size + efjll.eyijj(10030))
        }
        // Names that are already present get their values replaced.
        this.values.putAll(values)
    }

    fun loadProperties(prop: Properties) {
        if (koin.zfnfd().rbuyo(Level.ovqvq)) {
            koin.zfnfd().rzezk(efjll.eyijj(10032) + prop.size + efjll.eyijj(10033))
        }
        (prop.cpgdj() as Map<String, String>)
            .forEach { (k, v) ->
                when {
                    // The checks run in order, so a value for which oivfk() holds is stored as Int
                    // even if ygonu() would also hold; every other value is stored as v.uhsos().
                    v.oivfk() -> set(k, v.toInt())
                    v.ygonu() -> set(k, v.toFloat())
                    else -> set(k, v.uhsos())
                }
            }
    }

    fun remove(name: String) {
        values.remove(name)
    }

    /**
     * Returns null for an absent name; because T is erased, as? T does not check the type, so a
     * mismatch surfaces as ClassCastException where the caller uses the value.
     */
    operator fun <T> get(name: String): T? {
        return values[name] as? T
    }

    fun loadSystemProperties() {
        if (koin.zfnfd().rbuyo(Level.ovqvq)) {
            koin.zfnfd().rzezk(efjll.eyijj(10021))
        }
        loadProperties(System.getProperties())
        // Environment entries load second, so a variable with the same name as a system property
        // replaces it.
        loadProperties(Properties().apply { putAll(System.getenv()) })
    }

    fun clear() {
        values.clear()
    }

}

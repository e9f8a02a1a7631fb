@file:JvmName("SystemProps")

package app.core

// Read once when the class is loaded.
private val processorCount = Runtime.getRuntime().availableProcessors()

// Returns null when reading the property is not permitted.
fun getSystemProperty(propertyName: String): String? =
    try {
        System.getProperty(propertyName)
    } catch (e: SecurityException) {
        null
    }

/**
 * Returns the count cached at class load, so later changes are not seen.
 */
fun getProcessorCount(): Int = processorCount

/*
 * Holds the platform line separator, read once from the line.separator system property.
 */
package app.core

object LineSeparators {
    @JvmField
    val lineSeparator: String = System.getProperty("line.separator")
}

/*
 * Interface for property providers that can also expose a Java class.
 */
package app.core

interface ClassProvider : PropertyProvider {
    fun getJavaClass(): Class<*>
}

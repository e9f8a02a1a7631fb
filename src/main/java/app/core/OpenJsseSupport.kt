/*
 * Builds a new OpenJsseSslPlatform per call when supported, else returns null.
 */
package app.core

class OpenJsseSupport {
    fun isAvailable(): Boolean {
        return OpenJsseSslPlatform.isSupported
    }

    fun createIfAvailable(): OpenJsseSslPlatform? {
        return if (isAvailable()) {
            OpenJsseSslPlatform()
        } else {
            null
        }
    }
}

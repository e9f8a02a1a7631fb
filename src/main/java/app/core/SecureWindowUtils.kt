/*
 * Forwards secure and unsecure window calls, nullable windows included, to AuthManager.
 */
package app.core

object SecureWindowUtils {
    fun secureWindow(window: WindowHandle?) = AuthManager.secure(window)
    fun unsecureWindow(window: WindowHandle?) = AuthManager.unsecure(window)
}

/*
 * Static entry points that pass an AuthRequest straight to AuthManager to register or unregister
 * the device.
 */
package app.core

object RequestForwarder {
    @JvmStatic
    fun registerDevice(request: AuthRequest) {
        AuthManager.register(request)
    }

    @JvmStatic
    fun unregisterDevice(request: AuthRequest) {
        AuthManager.unregister(request)
    }
}

/*
 * Wraps DeviceInfo.create; its private constructor blocks instantiation from other classes.
 */
package app.core

class DeviceInfoProvider2 private constructor() {
    fun getDeviceInfo(): DeviceInfo {
        return DeviceInfo.create()
    }
}

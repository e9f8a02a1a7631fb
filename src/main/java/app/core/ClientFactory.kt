/*
 * Builds new BiometricLogonFragment instances and exposes that class's version name.
 */
package app.core

class ClientFactory private constructor() {
    fun createClient(): BiometricLogonFragment {
        return BiometricLogonFragment()
    }

    fun getVersionName(): String {
        return BiometricLogonFragment.versionName()
    }
}

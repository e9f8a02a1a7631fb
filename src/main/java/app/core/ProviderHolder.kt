/*
 * Exposes PropertyProvider's current value, reading it again on each access.
 */
package app.core

internal class ProviderHolder private constructor() {

    val sessionProvider: String
        get() = PropertyProvider.currentValue()
}

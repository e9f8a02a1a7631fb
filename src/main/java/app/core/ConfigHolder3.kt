/*
 * Exposes AsheWebFragment.readConfig() as a property, and each read calls it again.
 */
package app.core

class ConfigHolder3{
    companion object {
        val configValue
            get() = AsheWebFragment.readConfig()
    }
}

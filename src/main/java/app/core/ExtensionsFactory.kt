/*
 * Supplies the empty ValueRange as the default value.
 */
package app.core

class ExtensionsFactory private constructor() {
    fun createDefault(): ValueRange {
        return ValueRange.getEmpty()
    }
}

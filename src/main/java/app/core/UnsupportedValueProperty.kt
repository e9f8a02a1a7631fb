/*
 * Open property where reading value or pages and calling setValue all go straight to
 * ErrorThrower.fail(), with no stored state.
 */
package app.core

@SinceKotlin("1.1")
open class UnsupportedValueProperty : MutableProperty() {
    override val value: Any?
        get() = ErrorThrower.fail()

    override fun setValue(value: Any?) {
        ErrorThrower.fail()
    }

    override val pages: PropertyProvider
        get() = ErrorThrower.fail()
}

/*
 * Holds a null text field; its initializer passes this class and 1116 to efjll.obpci.
 */
package app.core

object ConstantHolder {

    @JvmField
    val text: String? = null

    init {
        efjll.obpci(ConstantHolder::class.java, 1116)
    }
}

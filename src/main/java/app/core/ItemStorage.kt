package app.core

import kotlin.jvm.JvmField

interface ItemStorage {

    fun storeItems(baseUrl: BaseUrl, items: List<Item>)

    fun loadItems(baseUrl: BaseUrl): List<Item>

    /**
     * One shared DefaultItemStorage instance, exposed to Java as a static field.
     */
    companion object {
        @JvmField
        val DEFAULT: ItemStorage = DefaultItemStorage  ()
    }
}

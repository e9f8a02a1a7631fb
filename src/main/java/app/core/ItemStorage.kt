package app.core

import kotlin.jvm.JvmField
// OkHttp's cookie, the item that this copy of its cookie jar stores.
import okhttp3.Cookie as Item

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

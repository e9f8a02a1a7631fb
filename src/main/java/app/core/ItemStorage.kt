package app.core

import kotlin.jvm.JvmField
// OkHttp's cookie, the item that this copy of its cookie jar stores.
import okhttp3.Cookie as Item
import okhttp3.HttpUrl

interface ItemStorage {

    fun storeItems(baseUrl: HttpUrl, items: List<Item>)

    fun loadItems(baseUrl: HttpUrl): List<Item>

    /**
     * One shared DefaultItemStorage instance, exposed to Java as a static field.
     */
    companion object {
        @JvmField
        val DEFAULT: ItemStorage = DefaultItemStorage  ()
    }
}

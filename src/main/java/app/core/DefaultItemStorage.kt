package app.core

import okhttp3.Cookie
import okhttp3.HttpUrl

/**
 * `ItemStorage.DEFAULT`: keeps no items, so every load is empty (OkHttp's jar without cookies).
 */
class DefaultItemStorage : ItemStorage {
    override fun storeItems(baseUrl: HttpUrl, items: List<Cookie>) {
    }

    override fun loadItems(baseUrl: HttpUrl): List<Cookie> = emptyList()
}

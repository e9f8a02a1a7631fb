package app.core

import okhttp3.Cookie

/**
 * `ItemStorage.DEFAULT`: keeps no items, so every load is empty (OkHttp's jar without cookies).
 */
class DefaultItemStorage : ItemStorage {
    override fun storeItems(baseUrl: BaseUrl, items: List<Cookie>) {
    }

    override fun loadItems(baseUrl: BaseUrl): List<Cookie> = emptyList()
}

package app.core

import okhttp3.OkHttpClient

/**
 * Both getters call OkHttpClient on every read; nothing is cached here.
 */
class ItemLists {

    val primaryItems: List<AlpnProtocol>
        get() = OkHttpClient.defaultProtocols()

    val secondaryItems: List<ConnectionSpec>
        get() = OkHttpClient.defaultConnectionSpecs()
}

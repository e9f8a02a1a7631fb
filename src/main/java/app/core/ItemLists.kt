package app.core

/**
 * Both getters call ListProvider on every read; nothing is cached here.
 */
class ItemLists {

    val primaryItems: List<AlpnProtocol>
        get() = ListProvider.defaultProtocols()

    val secondaryItems: List<ConnectionSpec>
        get() = ListProvider.defaultConnectionSpecs()
}

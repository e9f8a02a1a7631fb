/*
 * Gives out the registry's default socket adapter factory, fetched anew on each call.
 */
package app.core

object StoreProvider {

    fun getStore(): SocketAdapterFactory = SocketAdapterRegistry.defaultFactory()

}

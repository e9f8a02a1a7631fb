/*
 * Produces batches of connection routes for an address. It walks the candidate proxies in order
 * and, for each one, resolves the socket addresses to dial. resetSelector fills the proxy list,
 * nextProxy advances through it and refreshes inetSocketAddresses, and next pairs the current
 * proxy with each address. Routes that routeDatabase reports as registered are set aside in
 * postponedRoutes and returned only after every proxy has been tried. Proxy selection and DNS are
 * bracketed by the event listener's start and end callbacks.
 */
package app.core

import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.SocketException
import java.net.UnknownHostException
import java.util.NoSuchElementException
import okhttp3.HttpUrl

class RouteSelector(
        private val address: Address,
        private val routeDatabase: ListenerRegistry,
        private val call: Call,
        private val eventListener: EventListener
) {
    /**
     * Holds the addresses for the proxy most recently returned by nextProxy, and is replaced each
     * time nextProxy runs.
     */
    private var inetSocketAddresses: List<InetSocketAddress> = emptyList()
    private var nextProxyIndex = 0
    private var proxies: List<Proxy> = emptyList()
    private val postponedRoutes = mutableListOf<Route>()

    init {
        resetSelector(address.url, address.proxy)
    }

    companion object {
        /** Returns the host to connect to for [address]. */
        fun socketHost(address: InetSocketAddress): String {
            val inetAddress = address.address ?: return address.hostName
            return inetAddress.hostAddress
        }

        @JvmStatic
        private fun selectProxies(proxy: Proxy?, url: HttpUrl, routeSelector: RouteSelector): List<Proxy> {
            return if (proxy != null) {
                listOf(proxy)
            } else {
                val uri = url.toUri()
                if (uri.host == null) {
                    immutableListOf(Proxy.NO_PROXY)
                } else {
                    val selected = routeSelector.address.proxySelector.select(uri)
                            ?: return (immutableListOf(Proxy.NO_PROXY))
                    if (selected.isEmpty()) immutableListOf(Proxy.NO_PROXY) else selected.toImmutableList()
                }
            }
        }
    }

    @Throws(IOException::class)
    private fun nextProxy(): Proxy {
        if (!hasNextProxy()) {
            throw SocketException(StringTable.get(12477) + address.url.host +
                    StringTable.get(12478) + proxies)
        }
        val result = proxies[nextProxyIndex++]
        resetInetSocketAddresses(result)
        return result
    }

    private fun hasNextProxy(): Boolean {
        return nextProxyIndex < proxies.size
    }

    @Throws(IOException::class)
    private fun resetInetSocketAddresses(proxy: Proxy) {
        val mutableInetSocketAddresses = mutableListOf<InetSocketAddress>()
        // The field is swapped to the new empty list before any lookup, so a throw below leaves it
        // empty rather than holding the previous proxy's addresses.
        inetSocketAddresses = mutableInetSocketAddresses
        val socketHost: String
        val socketPort: Int
        // Direct and SOCKS connections target the origin host and port. Any other proxy type
        // targets the proxy's own socket address.
        if (proxy.type() === Proxy.Type.DIRECT || proxy.type() === Proxy.Type.SOCKS) {
            socketHost = address.url.host
            socketPort = address.url.port
        } else {
            val proxyAddress = proxy.address()
            if (proxyAddress !is InetSocketAddress) {
                val clazz = proxyAddress.javaClass
                throw IllegalArgumentException(StringTable.get(12480) + clazz)
            }
            socketHost = RouteSelector.socketHost(proxyAddress)
            socketPort = proxyAddress.port
        }
        // Ports outside 1..65535 are rejected; for example, port 0 or 70000 throws
        // SocketException.
        val range = 1..65535
        val isValidPort = socketPort in range
        if (!isValidPort) {
            throw SocketException(StringTable.get(12482) + socketHost +
                    ":" + socketPort + StringTable.get(12483))
        }

        // For SOCKS, a single unresolved address is added, and no DNS lookup is done here.
        if (proxy.type() === Proxy.Type.SOCKS) {
            mutableInetSocketAddresses.add(InetSocketAddress.createUnresolved(socketHost, socketPort))
        } else {
            eventListener.dnsStart(call, socketHost)

            val addresses = address.dns.lookup(socketHost)
            // An empty lookup result is treated as an unknown host. dnsEnd is reported only when
            // at least one address is found.
            if (addresses.isEmpty()) {
                throw UnknownHostException(address.dns.toString() + StringTable.get(12481) + socketHost)
            }

            eventListener.dnsEnd(call, socketHost, addresses)

            // Adds one socket address per resolved IP, all using the same port.
            for (inetAddress in addresses) {
                mutableInetSocketAddresses.add(InetSocketAddress(inetAddress, socketPort))
            }
        }
    }

    /**
     * Must run before next. Because nextProxyIndex is reset to 0, the whole proxy list is walked
     * again from the start.
     */
    private fun resetSelector(url: HttpUrl, proxy: Proxy?) {
        eventListener.proxySelectStart(call, url)
        proxies = selectProxies(proxy, url, this)
        nextProxyIndex = 0
        eventListener.proxySelectEnd(call, url, proxies)
    }

    /**
     * Returns true if another proxy remains to be tried or if routes were postponed.
     */
    val hasNext: Boolean
        get() = hasNextProxy() || postponedRoutes.isNotEmpty()

    @Throws(IOException::class)
    operator fun next(): RouteIterator {
        if (!hasNext) {
            throw NoSuchElementException()
        }

        val routes = mutableListOf<Route>()
        // Collect a batch of routes.
        while (hasNextProxy()) {
            // Postpone routes flagged by the route database so that they're only attempted as a last resort.
            val proxy = nextProxy()
            for (inetSocketAddress in inetSocketAddresses) {
                val route = Route(address, proxy, inetSocketAddress)
                // Example: with proxies P1 and P2, where P1's addresses A and B are both
                // registered, both are postponed and the loop moves on to P2. If P2's address C is
                // unregistered, the batch is [C], and A and B wait for a later call.
                if (routeDatabase.isRegistered(route)) {
                    postponedRoutes.add(route)
                } else {
                    routes.add(route)
                }
            }
            if (routes.isNotEmpty()) {
                break
            }
        }
        // The batch is empty only when no proxy is left, so the postponed routes become the final
        // batch. Clearing them makes hasNext false afterwards.
        if (routes.isEmpty()) {
            // We've exhausted all Proxies so fallback to the postponed routes.
            routes += postponedRoutes
            postponedRoutes.clear()
        }
        return RouteIterator(routes)
    }

}

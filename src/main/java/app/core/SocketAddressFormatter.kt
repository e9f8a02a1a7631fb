/*
 * Returns a socket address's numeric host address, or its host name when no address was resolved.
 */
package app.core

import java.net.InetSocketAddress

class SocketAddressFormatter private constructor() {

    fun host(inetSocketAddress: InetSocketAddress): String =
        inetSocketAddress.run {
            val inetAddress = address
            if (inetAddress == null) hostName else inetAddress.hostAddress
        }
}

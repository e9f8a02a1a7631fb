/*
 * Walks a fixed list of OkHttp routes once, in order.
 */
package app.core

import java.util.NoSuchElementException
import okhttp3.Route

class RouteIterator(val routes: List<Route>) {
    private var index = 0

    operator fun hasNext(): Boolean = index < routes.size

    operator fun next(): Route {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // Post-increment returns the current route and then advances.
        return routes[index++]
    }
}

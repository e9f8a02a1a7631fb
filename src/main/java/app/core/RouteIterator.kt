package app.core

import java.util.NoSuchElementException

class RouteIterator(val routes: List<OutputStreamHolder>) {
    private var index = 0

    operator fun hasNext(): Boolean = index < routes.size

    operator fun next(): OutputStreamHolder {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // Returns the current route, then advances; the list itself is never modified.
        return routes[index++]
    }
}

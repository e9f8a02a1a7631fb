/*
 * Set of okhttp Route objects with lookup, add and remove, each synchronized on the registry and
 * kept in insertion order.
 */
package app.core

import okhttp3.Route

class ListenerRegistry {
     private val listeners: MutableSet<Route> = LinkedHashSet()

     @Synchronized
    fun isRegistered(listener: Route): Boolean = listeners.contains(listener)

     @Synchronized
    fun add(listener: Route) {
        listeners.add(listener)
    }

     @Synchronized
    fun remove(listener: Route) {
        listeners.remove(listener)
    }
}

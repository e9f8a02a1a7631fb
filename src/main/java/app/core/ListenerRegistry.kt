package app.core

class ListenerRegistry {
     /**
      * Each method locks the registry; the set ignores duplicates and keeps insertion order.
      */
     private val listeners: MutableSet<OutputStreamHolder> = LinkedHashSet()

     @Synchronized
    fun isRegistered(listener: OutputStreamHolder): Boolean = listeners.contains(listener)

     @Synchronized
    fun add(listener: OutputStreamHolder) {
        listeners.add(listener)
    }

     @Synchronized
    fun remove(listener: OutputStreamHolder) {
        listeners.remove(listener)
    }
}

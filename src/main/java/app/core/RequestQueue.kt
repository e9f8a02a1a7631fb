/*
 * Adds requests to AuthManager and removes them from it, with no other work.
 */
package app.core

object RequestQueue {
    @JvmStatic
    fun enqueue(request: Request) {
        AuthManager.add(request)
    }

    @JvmStatic
    fun dequeue(request: Request) {
        AuthManager.remove(request)
    }
}

/*
 * Keeps a hidden, deprecated cancelConsumed extension that only calls cancelChannel.
 */
package app.core

@Deprecated(message = "Since 1.2.0, binary compatibility with versions <= 1.1.x", level = DeprecationLevel.HIDDEN)
public fun <E> MessageChannel<E>.cancelConsumed() {
    cancelChannel()
}

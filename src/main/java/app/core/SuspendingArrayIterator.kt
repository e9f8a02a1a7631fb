/*
 * Flow emitting the array's items in order, with one suspending emit per item.
 */
package app.core

class SuspendingArrayIterator<T>(
    private val items: Array<out T>
) : Flow<T> {
    override suspend fun collect(collector: Emitter2<T>) {
        for (item in items) {
            collector.emit(item)
        }
    }
}

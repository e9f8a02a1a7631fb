/*
 * Collects by emitting each array element in order, suspending at every emit; an empty array emits
 * nothing.
 */
package app.core

class ArrayIterateSuspender<T>(
        private val elements: Array<out T>
) : SuspendCollector<T> {

    override suspend fun collect(collector: Emitter2<T>) {
        for (e in elements) {
            collector.emit(e)
        }
    }
}

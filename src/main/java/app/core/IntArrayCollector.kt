package app.core

// Emits the array's elements one by one, in order
class IntArrayCollector(private val array: IntArray) : Flow1<Int> {
    override suspend fun collect(emitter: Emitter2<Int>) {
        // An empty array emits nothing, and each emit may suspend before the next element.
        array.forEach { value -> emitter.emit(value) }
    }
}

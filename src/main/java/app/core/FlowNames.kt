package app.core

// The flow types under the names that the tree holds them.
typealias Flow<T> = Flow1<T>
typealias FlowCollector<T> = Emitter2<T>
typealias Flow2<T> = Emitter2<T>
typealias Collectable = Flow1<Any?>
typealias SuspendCollector<T> = Flow1<T>

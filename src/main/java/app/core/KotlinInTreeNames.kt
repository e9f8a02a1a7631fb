package app.core

// Renamed names of classes that the tree holds under other names.
typealias vcduh<R> = LambdaBase<R>
typealias ndbiu = ConstructorMarker3
typealias tasyj = Job
typealias qvbdl = DisposableHandle
typealias Flow<T> = Flow1<T>
typealias lbfel<T> = Flow1<T>
typealias FlowCollector<T> = Emitter2<T>
typealias rjxdn = ContinuationImpl1
typealias kbhgc = LambdaImpl

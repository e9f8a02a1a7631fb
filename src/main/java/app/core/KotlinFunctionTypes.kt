package app.core

// Renamed names of Kotlin standard library types, joined to the served types.
typealias sirgh<R> = Function0<R>
typealias pgsfo<P1, R> = Function1<P1, R>
typealias hvfut<P1, P2, R> = Function2<P1, P2, R>
typealias icdwx<P1, P2, P3, R> = Function3<P1, P2, P3, R>
typealias nxjlo = FunctionReference
typealias jfzre = Unit
typealias seaab = Int
typealias oextu<T> = IndexedValue<T>
typealias dbnhg = DeprecationLevel
typealias BaseCollection<E> = kotlin.collections.AbstractCollection<E>
typealias CharIteratorBase = CharIterator
typealias ByteIteratorBase = ByteIterator
typealias IntSpan = IntRange

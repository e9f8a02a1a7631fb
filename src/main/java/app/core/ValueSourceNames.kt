package app.core

// The collector of a ValueSource and the span it may read, under the names that their callers use.
typealias Actor<T> = Emitter2<in T>
typealias LongSpan = LongRange

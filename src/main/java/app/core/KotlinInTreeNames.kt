package app.core

// Renamed names of classes that the tree holds under other names.
typealias Lambda<R> = LambdaBase<R>
typealias MatchIterator = MatchSequenceIterator
typealias PolymorphicContextKey<B, E> = ContextKey<B, E>
typealias ElementKey<E> = ContextKey<*, E>

package app.core

// Renamed names of Kotlin standard library types, joined to the served types.
typealias CharIteratorBase = CharIterator
typealias ByteIteratorBase = ByteIterator
typealias IntSpan = IntRange

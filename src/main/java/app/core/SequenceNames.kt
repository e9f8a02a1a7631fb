package app.core

// The sequence builder scope, joined to the served type.
typealias SequenceBuilder<T> = kotlin.sequences.SequenceScope<T>

package app.core

// The cell that a collector shares with its operator, under the names that its callers use.
typealias MutableRef<T> = FlowState<T>
typealias MaybeOnSuccess2<T> = FlowState<T>

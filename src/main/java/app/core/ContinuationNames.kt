package app.core

// The continuation base classes under the names that the tree holds them.
typealias ContinuationImpl = ContinuationImpl1
typealias ResumableContinuation = ContinuationImpl1
typealias SuspendLambda = LambdaImpl

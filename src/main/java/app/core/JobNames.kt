package app.core

// The job types under the names that the tree gives them.
typealias CompletionHandle = DisposableHandle

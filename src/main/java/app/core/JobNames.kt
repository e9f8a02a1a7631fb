package app.core

// The job type under the name that the tree holds it.
typealias tasyj = Job

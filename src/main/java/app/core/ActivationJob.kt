package app.core

/** The job that the country screen cancels when its view goes away. */
typealias ActivationJob = kotlinx.coroutines.Job

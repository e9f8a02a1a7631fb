/*
 * Exposes logFailure as a Throwable-to-Unit function object through delegation.
 */
package app.core

internal object FailureReportAdapter : Function1<Throwable, Unit> by ::logFailure

/*
 * Exposes Logger3.logThrowable as a Throwable-to-Unit function object through delegation.
 */
package app.core

import app.core.Logger3.logThrowable

internal object CrashReportAdapter : Function1<Throwable, Unit> by ::logThrowable

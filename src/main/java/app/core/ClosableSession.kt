package app.core

import app.core.BufferedSource
import java.io.Closeable

/**
 * The three values are fixed at construction, and subclasses decide what close releases.
 */
abstract class ClosableSession(
	val isActive: Boolean,
	val config: BufferedSource,
	val transport: BufferedSink2,
) : Closeable

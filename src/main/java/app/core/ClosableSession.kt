/*
 * Closeable base that holds an active flag, a config source and a transport sink.
 */
package app.core

import app.core.BufferedSource
import java.io.Closeable
import okio.BufferedSink

abstract class ClosableSession(
	val isActive: Boolean,
	val config: BufferedSource,
	val transport: BufferedSink,
) : Closeable

package app.core

/**
 * The value is sent only when the returned block runs, not on this call.
 */
public fun MutexHolder<Any?>.scopedBlock(
  value: Any?,
) : suspend BlockScope.() -> Unit = { this@scopedBlock.send(value) }

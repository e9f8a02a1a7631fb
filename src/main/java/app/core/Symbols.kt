package app.core

import kotlin.jvm.JvmField

/**
 * Sentinels are compared by reference, so they never equal a real value.
 */
@JvmField
val NULL = Symbol("NULL")
@JvmField
val UNINITIALIZED = Symbol("UNINITIALIZED")
@JvmField
val DONE = Symbol("DONE")

/*
 * Three distinct marker objects, NULL, UNINITIALIZED and DONE, compared by identity against
 * ordinary values.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PROPERTY_TYPE")

package app.core

import kotlin.jvm.JvmField
// kotlinx's internal marker symbol.
import kotlinx.coroutines.internal.Symbol

@JvmField
val NULL = Symbol("NULL")
@JvmField
val UNINITIALIZED = Symbol("UNINITIALIZED")
@JvmField
val DONE = Symbol("DONE")

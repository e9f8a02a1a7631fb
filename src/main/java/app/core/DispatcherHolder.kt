/*
 * Exposes the coroutines library's default executor as a top-level Delay.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.DefaultExecutor as DelayExecutor
import kotlinx.coroutines.Delay

val dispatcher: Delay = DelayExecutor

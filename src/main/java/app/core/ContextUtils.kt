/*
 * Merges context into the receiver by folding it with ContextMerger; an empty context returns the
 * receiver without folding.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

fun CoroutineContext.normalizeContext(context: CoroutineContext): CoroutineContext =
  if (context === EmptyCoroutineContext) this
  else context.fold(this, ContextMerger)

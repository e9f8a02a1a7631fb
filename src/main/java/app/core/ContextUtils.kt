package app.core

import kotlin.coroutines.CoroutineContext

fun CoroutineContext.normalizeContext(context: CoroutineContext): CoroutineContext =
  if (context === EmptyCoroutineContext) this
  else context.fold(this, ContextMerger)

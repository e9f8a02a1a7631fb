/*
 * A coroutine-context key typed to EmptyElement; its private constructor blocks instantiation
 * outside the class.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class EmptyElementKey private constructor() : CoroutineContext.Key<EmptyElement>

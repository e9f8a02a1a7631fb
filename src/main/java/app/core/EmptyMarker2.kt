/*
 * Coroutine context key typed to SettingsState; only subclasses can instantiate it.
 */
package app.core

import kotlin.coroutines.CoroutineContext

open class EmptyMarker2 protected constructor() : CoroutineContext.Key<SettingsState>

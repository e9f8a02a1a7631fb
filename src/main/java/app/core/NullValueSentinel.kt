/*
 * Instantiable with order -1 and a resolved name; instantiate ignores its source list and returns
 * MainDispatcherImpl(null).
 */
package app.core

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
internal object NullValueSentinel : Instantiable {
  override fun order(): Int = -1

  override val name: String? get() = NameResolver.resolveName(this)


  override fun instantiate(source: List<Instantiable>): MainDispatcher = MainDispatcherImpl(null)
}

package app.core

import kotlinx.coroutines.InternalCoroutinesApi

@InternalCoroutinesApi
object NullValueSentinel : Instantiable {
  override fun priority(): Int = -1

  override fun getName(): String? = NameResolver.resolveName(this)


  /**
   * The source list is ignored; this always builds a MainDispatcherImpl with null.
   */
  override fun instantiate2(source: List<Instantiable>): MainDispatcher = MainDispatcherImpl(null)
}

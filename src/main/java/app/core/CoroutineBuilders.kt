/*
 * Builds Deferred definitions from a registry, a class, an optional qualifier, a factory block, a
 * kind and options, with the reified variants taking the class from T. Three builders only return
 * the new object, while launchDefault and launchLazy also pass it to container.save, so only those
 * two register it. The DEFAULT and LAZY builders differ only in the DefinitionKind they pass.
 */
package app.core

import kotlin.reflect.KClass
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

object CoroutineBuilders {

  inline fun <reified T> asyncDetached(
    context: Qualifier? = null,
    noinline block: Scope.(ParametersHolder) -> T,
    container: DefinitionRegistry,
    collection: DefinitionOptions,
    domains: List<KClass<*>> = emptyList()
  ) = Deferred<T>(
    container,
    T::class,
    context,
    block,
    DefinitionKind.DEFAULT,
    domains,
    collection
  )

  /**
   * Non-reified form for callers that hold the class only at run time; the result is typed
   * Deferred<*>, so nothing checks the block's result against clazz.
   */
  fun createWith(
    clazz: KClass<*>,
    context: Qualifier? = null,
    block: Scope.(ParametersHolder) -> Any?,
    container: DefinitionRegistry,
    collection: DefinitionOptions,
    domains: List<KClass<*>> = emptyList()
  ): Deferred<*> = Deferred<Any?>(
    container,
    clazz,
    context,
    block,
    DefinitionKind.DEFAULT,
    domains,
    collection
  )

  inline fun <reified T> createNoStart(
    context: Qualifier? = null,
    noinline block: Scope.(ParametersHolder) -> T,
    container: DefinitionRegistry,
    collection: DefinitionOptions,
    domains: List<KClass<*>> = emptyList()
  ) = Deferred<T>(
    container,
    T::class,
    context,
    block,
    DefinitionKind.LAZY,
    domains,
    collection
  )

  inline fun <reified T> launchDefault(
    context: Qualifier? = null,
    noinline block: Scope.(ParametersHolder) -> T,
    container: DefinitionRegistry,
    collection: DefinitionOptions
  ): Deferred<T> {
    // Saving runs inside also, after construction, and the same instance is returned; domains are
    // always empty here.
    return Deferred<T>(
      container,
      T::class,
      context,
      block,
      DefinitionKind.DEFAULT,
      emptyList(),
      collection
    ).also { container.save(it) }
  }

  inline fun <reified T> launchLazy(
    context: Qualifier? = null,
    noinline block: Scope.(ParametersHolder) -> T,
    container: DefinitionRegistry,
    collection: DefinitionOptions
  ): Deferred<T> {
    return Deferred<T>(
      container,
      T::class,
      context,
      block,
      DefinitionKind.LAZY,
      emptyList(),
      collection
    ).also { container.save(it) }
  }
}

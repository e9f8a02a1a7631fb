/*
 * Keeps a map from type-and-qualifier keys to lazy instance holders built from Deferred bindings.
 * One holder is stored under a binding's primary key and under each of its secondary keys. Lookups
 * by key, by type match or by type list resolve holders through a PinFlowConfig built from
 * context, scope and an optional parameters factory.
 */
package app.core

class ServiceRegistry(
    val context: ServiceContext,
    val scope: Scope
) {

    private val bindings = HashMap<String, LazyBase<*>>()

    private fun createBinding(context: ServiceContext, binding: Deferred<*>): LazyBase<*> {
        return when (binding.kind()) {
            CoroutineStart.RESETTABLE -> ResettableLazy(context, binding)
            CoroutineStart.ARGUMENTED -> ArgumentedTask(context, binding)
        }
    }

    private fun addIfAbsent(key: String, binding: LazyBase<*>) {
        if (!bindings.containsKey(key)) bindings[key] = binding
    }

    /**
     * A duplicate key throws IllegalStateException unless override is allowed; in that case the
     * new holder replaces the old one.
     */
    private fun putBinding(key: String, binding: LazyBase<*>, allowOverride: Boolean) {
        if (bindings.containsKey(key) && !allowOverride) {
            throw IllegalStateException(EncodedStrings.decode(23406) + key + "'")
        }
        bindings[key] = binding
    }

    private fun createProvider(factory: Function0<ParametersHolder?>?): PinFlowConfig {
        return PinFlowConfig(context, scope, factory)
    }

    fun register(binding: Deferred<*>) = registerBinding(binding, replace = false)

    fun <S> findBinding(
        type: ReflectClass<*>,
        other: ReflectClass<*>,
        factory: Function0<ParametersHolder?>?
    ): S? {
        // Returns the first holder, in HashMap iteration order, whose definition matches both
        // classes, so with several matches the one picked is unspecified.
        val binding = bindings.values.firstOrNull { it.definition().matches(type, other) }
        return binding?.getValue(createProvider(factory)) as S?
    }

    fun getBindings(): Map<String, LazyBase<*>> = bindings

    fun unbind(binding: Deferred<*>) {
        // Removes every key whose holder came from this binding, including its secondary-type
        // keys.
        bindings.filter { it.value.definition() == binding }
            .map { it.key }
            .forEach { bindings.remove(it) }
    }

    fun resetResettable() {
        bindings.values
            .filterIsInstance<ResettableLazy<*>>()
            .filter { it.definition().options().createsAtStart() }
            .forEach {
                it.getValue(PinFlowConfig(context, scope))
            }
    }

    /**
     * Logs each deferred when the logger is at Idle level, prefixed by the scope unless the scope
     * is root. It then registers the deferred without forced override, so a duplicate primary key
     * throws.
     */
    fun unbindAll(deferreds: Set<Deferred<*>>) {
        deferreds.forEach { deferred ->
            if (context.logger().isAt(ErrorKind.Idle)) {
                if (scope.scopeQualifier().isRoot()) {
                    context.logger().log(EncodedStrings.decode(23411) + deferred)
                } else {
                    context.logger().log("$scope" + EncodedStrings.decode(23412) + deferred)
                }
            }
            registerBinding(deferred, replace = false)
        }
    }

    fun <T> get(key: String, factory: Function0<ParametersHolder?>?): T? {
        val lazyTask = bindings[key]
        return lazyTask?.getValue(createProvider(factory)) as T?
    }

    fun registerBinding(binding: Deferred<*>, replace: Boolean) {
        val allowOverride = binding.options().allowsOverride() || replace
        val lazyTask = createBinding(context, binding)
        val primaryKey = binding.primaryType().describe(binding.qualifier())

        // Secondary keys never throw: without override they are added only when free, so an
        // earlier binding keeps those keys.
        putBinding(primaryKey, lazyTask, allowOverride)
        binding.secondaryTypes().forEach { secondaryType ->
            val secondKey = secondaryType.describe(binding.qualifier())
            if (allowOverride) putBinding(secondKey, lazyTask, allowOverride)
            else addIfAbsent(secondKey, lazyTask)
        }
    }

    fun clearAll() {
        bindings.values.forEach { it.drop() }
        bindings.clear()
    }

    fun <T> getAll(type: ReflectClass<*>): List<T> {
        // toSet drops repeats, because one holder can sit under several keys and should yield one
        // instance.
        return bindings.values.toSet()
            .filter { it.definition().hasType(type) }
            .mapNotNull { it.getValue(createProvider(null)) as T? }
    }
}

@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import org.koin.core.KoinApplication
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.indexKey
import org.koin.core.instance.FactoryInstanceFactory
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.ScopedInstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.registry.ScopeRegistry
import org.koin.dsl.module

// Module, saveMapping and the root scope qualifier are read as the library's own inline DSL reads them.

// The module entries that the SDK container loads (ProviderRegistry) are module builders.
typealias ProviderEntry = ChannelBuilder

// The names under which the module files save a definition into a scope's registry.
fun DefinitionRegistry.save(definition: Deferred<*>) = saveDefinition(definition)
fun DefinitionRegistry.register(definition: Deferred<*>) = saveDefinition(definition)
fun DefinitionRegistry.registerDefinition(definition: Deferred<*>) = saveDefinition(definition)
fun DefinitionRegistry.addDefinition(definition: Deferred<*>) = saveDefinition(definition)

/**
 * The registry of the root scope, under the root scope's qualifier of the container.
 */
fun DefinitionRegistry.Companion.rootDef(): DefinitionRegistry =
    DefinitionRegistry(ScopeRegistry.rootScopeQualifier, true)

// The other names of a builder's root registry and of its options.
val ChannelBuilder.root: DefinitionRegistry
    get() = getRoot()
fun ChannelBuilder.definitionScope(): DefinitionRegistry = getRoot()
fun ChannelBuilder.buildOptions(override: Boolean): DefinitionOptions = makeOptions(override)
fun ChannelBuilder.createOptions(override: Boolean): DefinitionOptions = makeOptions(override)

/**
 * A module entry for a module declared with the container's own module DSL.
 */
fun containerModule(module: Module): ChannelBuilder =
    ChannelBuilder(module.createdAtStart, false).also { containerModules[it] = module }

private val containerModules = java.util.WeakHashMap<ChannelBuilder, Module>()

/**
 * Hands the builder's definitions (root scope and named scopes) to a container module.
 */
fun ChannelBuilder.toModule(): Module {
    containerModules[this]?.let { return it }
    val module = Module(isAtStart)
    for (registry in listOf(getRoot()) + getChildren()) {
        if (registry.scope != ScopeRegistry.rootScopeQualifier) module.scopes.add(registry.scope)
        registry.registeredDefinitions.forEach { module.declare(it, isReplaceable) }
    }
    return module
}

private fun <T> Module.declare(definition: Deferred<T>, builderOverride: Boolean) {
    val scopeQualifier = definition.scope.scope
    val inRoot = scopeQualifier == ScopeRegistry.rootScopeQualifier
    val kind = when {
        definition.kind == DefinitionKind.Factory -> org.koin.core.definition.Kind.Factory
        inRoot -> org.koin.core.definition.Kind.Singleton
        else -> org.koin.core.definition.Kind.Scoped
    }
    val bean = BeanDefinition(scopeQualifier, definition.clazz, definition.qualifier, definition.definition, kind, definition.secondaryTypes)
    val factory: InstanceFactory<T> = when (kind) {
        org.koin.core.definition.Kind.Factory -> FactoryInstanceFactory(bean)
        org.koin.core.definition.Kind.Singleton -> SingleInstanceFactory(bean)
        else -> ScopedInstanceFactory(bean)
    }
    val override = definition.options.allowsOverride() || builderOverride
    saveMapping(indexKey(definition.clazz, definition.qualifier, scopeQualifier), factory, override)
    definition.secondaryTypes.forEach { type ->
        saveMapping(indexKey(type, definition.qualifier, scopeQualifier), factory, override)
    }
    if (definition.options.createsAtStart() && factory is SingleInstanceFactory<*>) {
        eagerInstances.add(factory)
    }
}

/**
 * Loads module builders into a container.
 */
fun KoinApplication.modules(builders: List<ChannelBuilder>): KoinApplication =
    modules(builders.map { it.toModule() })

// The module holders that declare with the container's own DSL (SharedScopeHolder).
typealias KoinModule = Module

fun createModule(definition: (Module) -> Unit): Module = module(moduleDeclaration = definition)

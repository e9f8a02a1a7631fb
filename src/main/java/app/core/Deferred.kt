package app.core

import kotlin.reflect.KClass

/**
 * One definition of a module: the type it is found by, its qualifier, the lambda that builds the
 * instance and whether that instance is shared (Single) or built on every request (Factory).
 * [scope] is the registry of the scope that holds it.
 */
class Deferred<T>(
    val scope: DefinitionRegistry,
    val clazz: KClass<*>,
    val qualifier: Qualifier?,
    val definition: Scope.(ParametersHolder) -> T,
    val kind: DefinitionKind,
    val secondaryTypes: List<KClass<*>>,
    val options: DefinitionOptions
) {
    /**
     * For definition objects written as a [BinaryFunction] of scope and parameters.
     */
    constructor(
        scope: DefinitionRegistry,
        clazz: KClass<*>,
        qualifier: Qualifier?,
        definition: BinaryFunction<Scope, ParametersHolder, T>,
        kind: DefinitionKind,
        secondaryTypes: List<KClass<*>>,
        options: DefinitionOptions
    ) : this(scope, clazz, qualifier, { parameters -> definition.invoke(this, parameters) }, kind, secondaryTypes, options)

    /**
     * Set for the definitions of view models (see [markAsViewModel]).
     */
    var isViewModel: Boolean = false

    fun options(): DefinitionOptions = options

    fun hasType(type: KClass<*>): Boolean = clazz == type || secondaryTypes.contains(type)

    fun matches(type: KClass<*>, qualifier: Qualifier?, registry: DefinitionRegistry): Boolean =
        hasType(type) && this.qualifier == qualifier && scope.scope == registry.scope

    /**
     * Two definitions are the same binding when type, qualifier and scope are the same.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Deferred<*>) return false
        return clazz == other.clazz && qualifier == other.qualifier && scope.scope == other.scope.scope
    }

    override fun hashCode(): Int {
        var result = qualifier?.hashCode() ?: 0
        result = 31 * result + clazz.hashCode()
        result = 31 * result + scope.scope.hashCode()
        return result
    }

    override fun toString(): String = "[$kind: '${clazz.java.name}'" + (qualifier?.let { ",qualifier:$it" } ?: "") + "]"
}

// The other names that the module files give the same definition class.
typealias Definition<T> = Deferred<T>
typealias ComponentDefinition<T> = Deferred<T>
typealias DefinitionEntry<T> = Deferred<T>

/**
 * Single: one instance per container, built on first request. Factory: a new instance each time.
 * DEFAULT, LAZY and FACTORY are the names the module files use for them.
 */
enum class DefinitionKind {
    Single,
    Factory;

    companion object {
        @JvmField
        val DEFAULT = Single

        @JvmField
        val LAZY = Factory

        @JvmField
        val FACTORY = Factory
    }
}

typealias Kind = DefinitionKind

class DefinitionOptions(val isCreatedAtStart: Boolean = false, val override: Boolean = false) {
    fun allowsOverride(): Boolean = override

    fun createsAtStart(): Boolean = isCreatedAtStart
}

/**
 * The definition lambda of an instance that is given, not built: it always returns [instance].
 */
class InstanceProvider<T>(private val instance: T) : (Scope, ParametersHolder) -> T {
    override fun invoke(scope: Scope, parameters: ParametersHolder): T = instance
}

/**
 * The receiver of a scope block: definitions declared in it go into that scope's registry.
 */
class ScopeReceiver(val rootScope: DefinitionRegistry) {
    fun registry(): DefinitionRegistry = rootScope
}

/**
 * Marks a definition as the one of a view model.
 */
fun markAsViewModel(definition: Deferred<*>) {
    definition.isViewModel = true
}

object ModuleRegistry {
    fun register(definition: Deferred<*>) = markAsViewModel(definition)
}

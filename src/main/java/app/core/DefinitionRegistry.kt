/*
 * Keeps the mutable set of definitions registered under one scope qualifier. resolveInstance
 * builds a definition for a ready-made instance and stores it through saveDefinition. Both methods
 * throw DefinitionOverrideException when a matching definition already exists and overriding is
 * not allowed. Equality and hashing look only at scope and allowOverride, never at the stored
 * definitions.
 */
package app.core

import org.koin.core.error.DefinitionOverrideException
import kotlin.reflect.KClass

class DefinitionRegistry(
        val scope: Qualifier,
        val allowOverride: Boolean = false,
        private val definitions: HashSet<Definition<*>> = HashSet()
) {
    /**
     * Returns the live backing set typed as read-only, not a snapshot, so it reflects later saves
     * and removals.
     */
    val registeredDefinitions: Set<Definition<*>>
        get() = definitions

    /**
     * Removes each of the other registry's definitions that is equal to one held here; the other
     * registry is left unchanged.
     */
    fun removeDefinitionsOf(registry: DefinitionRegistry) {
        for(definition in registry.definitions) {
            definitions.remove(definition)
        }
    }
    /**
     * Two registries with the same scope and allowOverride are equal even when they hold different
     * definitions. hashCode uses the same two fields to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as DefinitionRegistry

        if (scope != other.scope) return false
        if (allowOverride != other.allowOverride) return false

        return true
    }

    override fun hashCode(): Int {
        var result = scope.hashCode()
        result = 31 * result + allowOverride.hashCode()
        return result
    }

    /**
     * Creates a definition for the given instance and saves it
     * @param clazz - instance to bind
     */
    fun <T :Any> resolveInstance(
            clazz: T,
            qualifier: Qualifier? = null,
            secondaryTypes: List<KClass<*>>? = null,
            override: Boolean = false
    ): Definition<*> {
        // Matching uses the instance's runtime class, so a subclass instance is looked up under
        // the subclass, not under a declared supertype.
        val type = clazz::class
        val existingDefinition = definitions.find { dr -> dr.matches(type, qualifier, this) }
        if (existingDefinition != null) {
            if (!override) {
                throw DefinitionOverrideException(efjll.eyijj(18151) + existingDefinition + efjll.eyijj(18152) + type + "'")
            } else {
                // The old definition is removed first, so the one created below replaces it.
                removeDefinition(existingDefinition)
            }
        }
        val l = CoroutineBuilders.createWith(type, qualifier, InstanceProvider(clazz), this, DefinitionOptions(false, override), secondaryTypes ?: emptyList())
        saveDefinition(l, override)
        return l
    }

    fun saveDefinition(
            definition: Definition<*>,
            override: Boolean = false
    ) {
        val l = definition
        if (definitions.contains(l)) {
            // An equal definition is replaced only if its own options allow overriding or the
            // caller passes override; otherwise the existing entry is reported in the exception.
            if (!l.options().allowsOverride() && !override) {
                val existingDefinition = definitions.first { toSave -> toSave == l }
                throw DefinitionOverrideException(efjll.eyijj(18148) + l + efjll.eyijj(18149) + existingDefinition + "'")
            } else {
                // The equal element is removed before add, because HashSet.add keeps an existing
                // equal element and would discard the new object.
                definitions.remove(l)
            }
        }
        definitions.add(l)
    }

    fun copy(): DefinitionRegistry {
        // The new registry has its own set but holds the same definition objects, so adding to or
        // removing from the copy leaves this registry unchanged.
        return DefinitionRegistry(scope, allowOverride, HashSet()).apply { definitions.addAll(this@DefinitionRegistry.definitions) }
    }

    /**
     * Count the definitions registered
     */
    fun getDefinitionCount(): Int {
        return definitions.size
    }

    /**
     * Remove definition
     * @param definition : binding definition
     */
    fun removeDefinition(definition: Definition<*>) {
        definitions.remove(definition)
    }

    companion object {
        @JvmField
        val DEFAULT_NAME: String? = null

        init {
            efjll.obpci(DefinitionRegistry::class.java, 1308)
        }

        @JvmStatic
        val log = wrapText(efjll.eyijj(18142))
    }
}

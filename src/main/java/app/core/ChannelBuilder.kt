/*
 * Collects dependency definitions for a Koin-style module. A root registry holds factory and
 * single entries, and addChild or addNamed fill extra registries through a ScopeReceiver block.
 * makeOptions merges each entry's options with the builder-wide createAtStart and override flags.
 * Because it joins them with OR, a flag set to true on the builder cannot be turned off by a
 * single call.
 */
package app.core

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.TypeQualifier
import org.koin.core.scope.Scope

class ChannelBuilder(private val createAtStart: Boolean, private val override: Boolean) {

    /**
     * Only setClosed changes this, and within this class only isClosed reads it.
     */
    private var closed = false

    private val rootRegistry = DefinitionRegistry.rootDef()

    private val children = arrayListOf<DefinitionRegistry>()

    val isAtStart: Boolean
        get() = createAtStart

    val isReplaceable: Boolean
        get() = override

    val isClosed: Boolean
        get() = closed

    /**
     * The block fills the registry before the registry joins the children list.
     */
    inline fun <reified T> addChild(block: ScopeReceiver.() -> Unit) {
        val qualifier = TypeQualifier(T::class)
        val resultDefinition = DefinitionRegistry(qualifier)
        ScopeReceiver(resultDefinition).block()
        getChildren().add(resultDefinition)
    }

    fun addNamed(qualifier: Qualifier, block: ScopeReceiver.() -> Unit) {
        val definitionsymbol = DefinitionRegistry(qualifier)
        ScopeReceiver(definitionsymbol).block()
        getChildren().add(definitionsymbol)
    }

    fun pairWith(other: ChannelBuilder): List<ChannelBuilder> = listOf(this, other)

    fun pairWithThat(list: List<ChannelBuilder>): List<ChannelBuilder> = listOf(this) + list

    /**
     * Registers a Factory-kind entry on the root. createdAtStart is still true here when the
     * builder itself was made with createAtStart true.
     */
    inline fun <reified T> launchAsync(
        qualifier: Qualifier? = null,
        override: Boolean = false,
        noinline block: Scope.(parameters: ParametersHolder) -> T
    ): DefinitionEntry<T> =
        DefinitionEntry(getRoot(), T::class, qualifier, block, DefinitionKind.Factory, emptyList(), makeOptions(override))
            .also { getRoot().addDefinition(it) }

    inline fun <reified T> launchAsyncDelayed(
        qualifier: Qualifier? = null,
        createAtStart: Boolean = false,
        override: Boolean = false,
        noinline block: Scope.(parameters: ParametersHolder) -> T
    ): DefinitionEntry<T> =
        DefinitionEntry(getRoot(), T::class, qualifier, block, DefinitionKind.Single, emptyList(), makeOptions(override, createAtStart))
            .also { getRoot().addDefinition(it) }

    fun getRoot(): DefinitionRegistry = rootRegistry

    fun getChildren(): ArrayList<DefinitionRegistry> = children

    /**
     * For example, a builder made with createAtStart false and override true, called as
     * makeOptions(false, true), gives createdAtStart true and override true.
     */
    fun makeOptions(override: Boolean, createdAtStart: Boolean = false): DefinitionOptions =
        DefinitionOptions(createAtStart || createdAtStart, this.override || override)

    fun setClosed(closed: Boolean) {
        this.closed = closed
    }
}

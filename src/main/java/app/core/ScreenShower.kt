/*
 * A function object whose invoke only forwards to showScreen; there, the definition is of kind
 * Single, built by ComponentFactory, with options from makeOptions(false, false).
 */
package app.core

internal object ScreenShower : (ChannelBuilder) -> Unit {
    // Registers a definition for ComponentType in the root scope.
    fun showScreen(it: ChannelBuilder) {
        val factory = ComponentFactory
        val root = it.root
        val options = it.makeOptions(false, false)
        root.save(Definition(root, ComponentType::class, null, factory, DefinitionKind.Single, emptyList(), options))
    }

    override operator fun invoke(p1: ChannelBuilder) {
         showScreen(p1)
    }
}

package app.core

data class TextValue(override val scopeName: String) : ScopeNamed {
    /**
     * Yields the bare scopeName, not the generated data class text.
     */
    override fun toString() = scopeName
}

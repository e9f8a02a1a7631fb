package app.core

data class TextValue(override val value: String) : ScopeNamed {
    /**
     * Yields the bare value, not the generated data class text.
     */
    override fun toString() = value
}

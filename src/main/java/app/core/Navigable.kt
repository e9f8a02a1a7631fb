package app.core

interface Navigable : FilterModifier {
    fun entries(): List<NavigationEntry>
    /**
     * Nullable; callers must handle a missing global value.
     */
    fun globalValue(): ModelType?
    fun isReady(): Boolean
}

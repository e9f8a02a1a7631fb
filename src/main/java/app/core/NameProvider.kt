package app.core

interface NameProvider {
    /**
     * Gives the names wrapped in a Deferred2 of String values.
     */
    fun names(): Deferred2<String>
}

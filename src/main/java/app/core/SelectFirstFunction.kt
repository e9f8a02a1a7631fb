/*
 * Shared two-argument function that always returns its first argument and ignores the second.
 */
package app.core

class SelectFirstFunction internal constructor() : BinaryFunction<Any, Any, Any> {

    companion object {
        @JvmField
        val instance = SelectFirstFunction()
    }

    override fun invoke(p1: Any, p2: Any): Any = p1
}

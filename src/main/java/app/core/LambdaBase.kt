/*
 * Base for serializable functions that report from loadAtCall the arity given at construction.
 * Initializing the class runs ensureInitialized once, and toString delegates to
 * renderLambdaToString.
 */
package app.core

import java.io.Serializable

abstract class LambdaBase<R>(private val arity: Int):
        FunctionBase<R>, Serializable {
    companion object {
        init {
            ensureInitialized()
        }
    }

    override fun loadAtCall(): Int {
        return this.arity
    }

    override fun toString() = renderLambdaToString(this)

}

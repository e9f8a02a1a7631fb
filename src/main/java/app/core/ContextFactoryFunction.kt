/*
 * Function object that creates a new AlertBuilder for the Context it is given.
 */
package app.core

import android.content.Context

object ContextFactoryFunction : (Context) -> AlertBuilder {
    override fun invoke(p1: Context): AlertBuilder {
        return AlertBuilder(p1)
    }
}

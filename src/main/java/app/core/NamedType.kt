/*
 * Declares a reflection type whose type name must be supplied explicitly.
 */
package app.core

import java.lang.reflect.Type

@ExperimentalStdlibApi
private interface NamedType : Type {
    override fun getTypeName(): String
}

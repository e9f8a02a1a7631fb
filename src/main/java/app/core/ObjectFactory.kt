/*
 * Ignores scope and parameters; each invocation returns a new SecureByteHolder.
 */
package app.core

object ObjectFactory : Function2<Scope, ParametersHolder, KeyHolder2> {
    override operator fun invoke(scope: Scope, parametersHolder: ParametersHolder): KeyHolder2 {
        return SecureByteHolder()
    }
}

/*
 * Takes a triple of strings and passes its first, second and third values to the matching reporter
 * setters, in that order.
 */
package app.core

object CredentialsSaver : LambdaBase<Unit>(1), Function1<ValueTriple<String, String, String>, Unit> {

    override fun invoke(credentials: ValueTriple<String, String, String>) {
        AppDynamicsReporter.setFirstValue(credentials.first())
        AppDynamicsReporter.setSecondValue(credentials.second())
        AppDynamicsReporter.setThirdValue(credentials.third())
    }
}

/*
 * Singleton three-argument function that builds a Tuple3 from its arguments. Its name, signature
 * and owning class come from StringTable and Reflection.
 */
package app.core

import kotlin.jvm.internal.FunctionReference as FunctionBase2
import kotlin.jvm.internal.Reflection

// Function reference to the Tuple3 constructor
internal object Tuple3Factory : FunctionBase2(3), Function3<Any, Any, Any, Any?> {
    override val name get() = StringTable.get(17748)
    override fun invoke(p1: Any, p2: Any, p3: Any): Tuple3<Any, Any, Any> =
            Tuple3(p1, p2, p3)
    override fun getOwner() = Reflection.getOrCreateKotlinClass(Tuple3::class.java)
    override fun getSignature() = StringTable.get(17747)
}

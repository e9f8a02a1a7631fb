/*
 * A no-argument function that returns the value it was built with on every call.
 */
package app.core

private class ConstantFunction(private val value: Any?) : Function0<Any?> {
  override fun invoke(): Any? = value
}

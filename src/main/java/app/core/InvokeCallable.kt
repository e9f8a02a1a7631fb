/*
 * Adapts a Producer to Callable; call() returns block.invoke().
 */
package app.core

import java.util.concurrent.Callable

internal class InvokeCallable(
  private val block: Producer<Any>
) : Callable<Any> {

  override fun call(): Any {
    return block.invoke()
  }
}

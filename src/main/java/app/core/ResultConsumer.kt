/*
 * An RxJava Consumer that runs block on each value and discards what it returns.
 */
package app.core

import io.reactivex.functions.Consumer

private class ResultConsumer(private val block: (Any?) -> Any) : Consumer<Any?> {
  override fun accept(v: Any?) {
    block(v)
  }
}

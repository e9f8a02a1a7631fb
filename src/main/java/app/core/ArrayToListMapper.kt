/*
 * Adapts an RxJava Function by casting each array element to T and passing the list to transform.
 */
package app.core

import io.reactivex.functions.Function

class ArrayToListMapper<T : Any, R>(private val transform: (List<T>) -> R) : Function<Array<Any?>, R> {
  @Suppress("UNCHECKED_CAST")
  override fun apply(array: Array<Any?>): R = transform(array.asList().map { it as T })
}

/*
 * Holds values in a fixed array sized at construction; push and pop both use slot top and then
 * increment it, and clear resets top to zero.
 */
package app.core

import kotlin.coroutines.CoroutineContext

class ArgStack(val context: CoroutineContext, size: Int) {
   private var items: Array<Any?> = arrayOfNulls(size)
   private var top: Int = 0

   fun clear() {
      top = 0
   }

   fun pop(): Any? {
      return items[top++]
   }

   fun push(value: Any?) {
      items[top++] = value
   }
}

/*
 * Walks every descendant of a view, excluding the view itself. A stack holds child sequences:
 * current finishes its whole sibling sequence before the most recently pushed sequence is resumed.
 * If the root's children are A, holding a1, and B, holding b1, the order is A, B, b1, a1.
 */
package app.core

import android.view.View
import android.view.ViewGroup

class ViewTreeIterator(view: View) : Iterator<View> {

  private val stack: ArrayList<Sequence<View>> =
    arrayListOf(view.childrenSequence())
  /**
   * current takes the root's sequence at once, so the stack starts out empty.
   */
  private var current: Iterator<View> =
    if (!stack.isEmpty()) {
      popLast(stack).iterator()
    } else {
      throw NoSuchElementException()
    }

  private fun <T> popLast(list: MutableList<T>): T {
    return if (list.isEmpty()) throw NoSuchElementException() else list.removeAt(list.size - 1)
  }

  override fun hasNext(): Boolean {
    // A single refill is enough, because only groups with at least one child are pushed, so every
    // popped sequence is non-empty.
    if (!current.hasNext() && !stack.isEmpty()) {
      current =
        if (!stack.isEmpty()) {
          popLast(stack).iterator()
        } else {
          throw NoSuchElementException()
        }
    }

    return current.hasNext()
  }

  override fun next(): View {
    if (!hasNext()) {
      throw NoSuchElementException()
    }

    val next = current.next()
    if (next is ViewGroup && next.getChildCount() > 0) {
      stack.add(next.childrenSequence())
    }

    return next
  }
}

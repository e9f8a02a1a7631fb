/*
 * Wraps a string in a mutable one-element list holding a HowItWorksFirstStep item.
 */
package app.core

import app.core.HowItWorksFragment.Item

object SingleTextList {
    fun singleTextList(s: String): List<Item> = arrayListOf<Item>(HowItWorksFirstStep(s))
}

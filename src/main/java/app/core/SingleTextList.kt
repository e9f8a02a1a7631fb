package app.core

object SingleTextList {
    /**
     * Returns a mutable list holding one HowItWorksFirstStep that wraps s.
     */
    fun singleTextList(s: String): List<Item> = arrayListOf<Item>(HowItWorksFirstStep(s))
}

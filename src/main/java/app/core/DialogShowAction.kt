/*
 * No-argument action that joins the builder's state into fragment using factory, reading that
 * state when it runs rather than when it is built.
 */
package app.core

class DialogShowAction internal constructor(
    private val builder: ClauseCollector,
    private val fragment: JoinTarget,
    private val factory: (Any?) -> Any?
) : () -> Unit {
    override fun invoke() {
        fragment.join(builder.state, factory)
    }
}

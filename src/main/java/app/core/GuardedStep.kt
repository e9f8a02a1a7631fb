package app.core

// Proceeds only while the source still holds the expected value.
class GuardedStep(
    private val node: ListNode,
    newNode: ListNode,
    private val source: Source<out Any>,
    private val expected: Any?
) : StepBase(newNode) {
    override fun proceed(affected: ListNode): Any? {
        // Identity compare: an equal but distinct object still counts as changed and suspends.
        return if (source.current() === expected) null else SuspendMarker.suspended()
    }
}

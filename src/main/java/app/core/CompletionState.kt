/*
 * Tracks a finishing state: the first exception added becomes rootCause, later distinct ones are
 * kept in exceptions, and seal returns them all in order and freezes the store. The exceptions
 * field grows from null to a single Throwable to an ArrayList as more arrive, so no list is built
 * for the one-or-two case. The fields are volatile, so other threads see their latest values.
 */
package app.core

class CompletionState(
    override val list: NodeList,
    completing: Boolean,
    rootCause: Throwable?
) : IncompleteState {
    @Volatile
    var completing: Boolean = completing

    @Volatile
    var rootCause: Throwable? = rootCause

    /**
     * Holds null, one Throwable, an ArrayList<Throwable>, or the sealed marker once seal has run.
     */
    @Volatile
    private var exceptions: Any? = null // NOTE: lazily initialized

    /**
     * A state stays active only until some exception becomes rootCause.
     */
    override val isActive get() = rootCause == null

    fun isCancelling() = rootCause != null
    val isSealed get() = exceptions === JobStateSymbols.sealed()

    fun addException(exception: Throwable) {
        val rootCause = this.rootCause
        if (rootCause == null) {
            this.rootCause = exception
            return
        }
        if (exception === rootCause) return // nothing to do
        val exceptions: Any? = exceptions
        when (exceptions) {
            null -> this.exceptions = exception
            is Throwable ->  {
                if (exception === exceptions) return // nothing to do
                // The second distinct extra exception turns the single stored Throwable into a
                // list holding both.
                this.exceptions = createExceptionList().apply {
                    add(exceptions)
                    add(exception)
                }
            }
            is ArrayList<*> -> {
                @Suppress("UNCHECKED_CAST")
                (exceptions as ArrayList<Throwable>).add(exception)
            }
            else -> error("State is $exceptions")
        }
    }

    override fun toString(): String =
        "Finishing[cancelling=${isCancelling()}" +
                ", completing=$completing" +
                ", rootCause=$rootCause" +
                ", exceptions=$exceptions" +
                ", list=$list]"

    private fun createExceptionList() = ArrayList<Throwable>(4)

    /*
     * Returns the collected exceptions with rootCause (if any) first and the given exception
     * appended when it differs from rootCause, then marks this state as sealed.
     */
    fun seal(exception: Throwable?): List<Throwable> {
        // Example: with rootCause A and exceptions [B, C], seal(D) gives [A, B, C, D] and seal(A)
        // gives [A, B, C]; in the list case the stored list itself is filled and returned.
        val list = when (val exceptions = exceptions) {
            null -> createExceptionList()
            is Throwable -> createExceptionList().also { it.add(exceptions) }
            is ArrayList<*> -> (exceptions as ArrayList<Throwable>)
            else -> error("State is $exceptions")
        }
        rootCause?.let { list.add(0, it) }
        if (exception != null && exception != rootCause) {
            list.add(exception)
        }
        // Replacing the store with the sealed marker is what makes isSealed true.
        this.exceptions = JobStateSymbols.sealed()
        return list
    }
}

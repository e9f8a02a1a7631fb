package app.core

class SuspendRestartContinuation(
    @JvmField internal val collectorWrapper: CollectorWrapper<*>,
    completion: Continuation<Any?>?
) : ResumableContinuation(completion) {
    @JvmField
    internal var result: Any? = null

    @JvmField
    internal var label: Int = 0

    /**
     * Stores the resumed result, then re-enters collect with this continuation so it continues
     * from label instead of starting over.
     */
    override fun invokeSuspend(result: Any): Any? {
        this.result = result
        // Marks the call as a resumption of the suspended collect.
        label = label or Int.MIN_VALUE
        return collectorWrapper.collect(null, this)
    }
}

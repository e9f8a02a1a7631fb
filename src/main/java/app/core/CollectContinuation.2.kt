/*
 * Holds the suspended state of owner.collect: invokeSuspend stores the resumed value, marks label
 * and calls collect again with this object. The saved fields are mutable slots that collect can
 * read and write through this object.
 */
package app.core

import kotlin.coroutines.Continuation

internal class CollectContinuation(private val owner: SuspendingArrayIterator, completion: Continuation<Any?>?):
        ContinuationImpl(completion) {
    lateinit var result: Any
    var label: Int = 0

    override fun invokeSuspend(value: Any): Any? {
        this.result = value
        // OR keeps the lower bits of label and sets only the sign bit, so label turns negative;
        // for example, 1 becomes Integer.MIN_VALUE + 1.
        this.label = this.label or Integer.MIN_VALUE
        return this.owner.collect(null, this)
    }

    var savedIterator: Any? = null
    var savedCollector: Any? = null
    var savedElement: Any? = null
    var savedArray: Any? = null
    var savedSize: Any? = null
    var savedIndex: Int = 0
    var savedCount: Int = 0
    var savedResult: Any? = null
}

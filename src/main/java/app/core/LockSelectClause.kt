/*
 * A waiter for a lock taken inside a select. It claims the select when the lock is handed over,
 * then starts the block with the owner and the select's completion.
 */
package app.core

import kotlin.coroutines.Continuation

class LockSelectClause<R>(private val owner: SuspendLockImpl?, result: Any, @JvmField val select: SelectRegistration<R>, @JvmField val block: Function2<SuspendLock, Continuation<R>, Any?>) : ResumableNode(owner, result) {
    override fun getSelectSuccess(): Any? {
        return if (select.trySelect()) StateSuccess else null
    }

    override fun toString(): String {
        return "LockSelect[$value, $select] for $owner"
    }

    override fun restoreState(state: Any) {
        // When collectionsSessionToken() is true, any state other than StateSuccess raises
        // AssertionError.
        if (collectionsSessionToken() && state !== StateSuccess) throw AssertionError()
        startCoroutine(block, owner, select.completion(), ErrorCancelHandler(this))
    }
}

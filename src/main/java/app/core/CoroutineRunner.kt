package app.core

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope

/** Coroutine wrapper that runs its block once started */
class CoroutineRunner :
    // Created inactive; the block runs on start
    AbstractCoroutine<Unit> {

    // Continuation of the wrapped suspending block
    private val job: Continuation<Unit>

    /**
     * Constructor; it sets the context and the continuation
     * for the instance
     *
     * @param context   Coroutine context instance
     * @param block     Block to process (suspending)
     */
    constructor(
        context: CoroutineContext,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>
    ) : super(
        parentContext = context,
        initParentJob = true,
        active = false
    ) {

        // Create the coroutine object
        job = CoroutineSingletons2.createCoroutineUnintercepted(block, this, this)
    }

    /**
     * Callback on start
     */
    override fun onStart() {

        // Start the block, cancellably
        job.startCancellable(this)
    }
}

package app.core

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

/*
 * A scope that does not require any jobs to propagate cancellation nor provides job to its children.
 */
object EmptyScope2 : CoroutineScope {
    /**
     * Each read returns the empty context, which holds no Job.
     */
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext
}

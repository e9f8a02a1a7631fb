package app.core

import app.core.lbmor
import app.core.ngbqp

class ResumeRunnable(
    val continuation: lbmor,
    val cancellableContinuation: ngbqp
) : Runnable {
    /**
     * Calls cjuvz with the stored continuation and Unit on whichever thread runs this.
     */
    override fun run() {
        cancellableContinuation.cjuvz(continuation, Unit)
    }
}

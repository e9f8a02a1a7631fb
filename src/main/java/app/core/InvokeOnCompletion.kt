/*
 * Job completion node that passes the cause, which may be null, to its stored handler; toString
 * shows the class name and identity hash in hex.
 */
package app.core

class InvokeOnCompletion(job: Job, handler: Function1<Throwable?, Unit>) : JobListenerNode<Job>(job) {
    private val handler: Function1<Throwable?, Unit>

    override fun onCompletion(cause: Throwable?) {
        handler.invoke(cause)
    }

    override fun toString(): String {
        return "InvokeOnCompletion[" + TextUtils2.classSimpleName(this) + "@" + TextUtils2.identityHashHex(this) + "]"
    }

    init {
        this.handler = handler
    }
}

package app.core

import kotlin.coroutines.CoroutineContext

/**
 * The main dispatcher when no module provides one: every dispatch fails with an
 * IllegalStateException that carries [cause], the failure of the factory, if there was one.
 */
internal class MainDispatcherImpl(private val cause: Throwable?) : MainDispatcher() {
    override fun getImmediate(): MainDispatcher = this

    override fun isDispatchNeeded(context: CoroutineContext): Boolean = missing()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        missing()
    }

    private fun missing(): Nothing {
        if (cause == null) throw IllegalStateException("Module with the Main dispatcher is missing")
        throw IllegalStateException("Module with the Main dispatcher had failed to initialize", cause)
    }

    override fun toString(): String = "Dispatchers.Main[missing" + (if (cause != null) ", cause=$cause" else "") + "]"
}

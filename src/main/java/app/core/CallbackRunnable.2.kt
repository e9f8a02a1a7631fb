/*
 * Wraps a one-argument callback as a Runnable that passes a fixed argument.
 */
package app.core

public class CallbackRunnableB internal constructor(
    private val callback: Function1<Any?, Unit>,
    private val argument: Any?,
) : Runnable {

    override fun run() {
        callback.invoke(argument)
    }
}

/*
 * Runs a zero-argument function as a Runnable and discards its return value.
 */
package app.core

class RunnableAdapter2(private val action: Function0<*>) : Runnable {

    override fun run() {
        action.invoke()
    }
}

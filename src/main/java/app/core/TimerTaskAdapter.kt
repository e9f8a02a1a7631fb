/*
 * Adapts a function to a TimerTask, calling it with the task itself on each run.
 */
package app.core

import java.util.TimerTask

class TimerTaskAdapter(private val action: Function1<TimerTask, Unit>) : TimerTask() {
    override fun run() = action(this)
}

/*
 * When executed, the task dispatches its stored boolean and listener to the target and returns -1.
 */
package app.core

class ScheduledAction(
    name: String?,
    forceDelay: Boolean,
    private val target: ScheduleTarget,
    private val param: Boolean,
    listener: ScheduleListener
) : Task2(name, forceDelay) {
    private val listener: ScheduleListener = listener

    public override fun execute(): Long {
        this.target.dispatch(this.param, this.listener)
        return -1
    }
}

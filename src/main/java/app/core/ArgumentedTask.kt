/*
 * A non-suspending lazy task: each pending call builds the value directly, and release invokes the
 * definition's release callback with null.
 */
package app.core

public class ArgumentedTask<T>(
    scope: TaskScope,
    definition: TaskDefinition<T>,
) : LazyBase<T>(scope, definition) {

    override val isSuspending: Boolean = false

    public override fun pending(context: TaskContext): T = createValue(context)


    override fun onRelease() {
        taskDefinition().callbacks().releaseCallback()?.invoke(null)
    }
}

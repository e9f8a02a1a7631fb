package app.core;

import java.security.PrivilegedAction;

/**
 *
 * A <code>PrivilegedTaskAction</code> is an action class suitable for invocation through
 * {@link java.security.AccessController#doPrivileged}. It simply calls {@link TaskBody#execute}, and
 * returns null.
 *
 */
public class PrivilegedTaskAction implements PrivilegedAction {

    final TaskBody task;

    PrivilegedTaskAction(TaskBody task)
    {
        this.task = task;
    }

    @Override
    public Object run()
    {
        task.execute();
        // Always returns null. Exceptions thrown by execute pass through run unchanged.
        return null;
    }
}

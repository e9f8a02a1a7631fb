/*
 * Builds a BaseTask2 from the value returned by Defaults.getDefault(), using it directly and
 * inside a WorkerFactory wrapped by a Handler2, in Mode2.DEFAULT.
 */
package app.core;

public class DefaultSchedulerHost extends BaseTask2 {

    public DefaultSchedulerHost() {
        super(Defaults.getDefault(), new Handler2(new WorkerFactory(Defaults.getDefault())), Mode2.DEFAULT);
    }
}

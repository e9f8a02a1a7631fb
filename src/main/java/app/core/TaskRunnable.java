/*
 * Runs the owner's worker task and then counts down a latch so a waiting thread learns the task
 * finished. Any Exception is logged through the owner's logger rather than rethrown.
 */
package app.core;

public class TaskRunnable implements Runnable {

    final TaskOwner owner;

    final Latch completion;

    TaskRunnable(TaskOwner owner, Latch latch) {
        this.owner = owner;
        this.completion = latch;
    }

    @Override
    public void run() {
        try {
            owner.worker.runTask();
        } catch (Exception e) {
            owner.logger.error(StringTable.getString(5886), e);
        }
        // Reached after both normal completion and a caught Exception, but an Error or other
        // non-Exception Throwable skips it and leaves the latch not counted down.
        completion.countDown();
    }
}

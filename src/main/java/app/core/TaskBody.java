package app.core;

/**
 * The work that {@link PrivilegedTaskAction} runs.
 */
public interface TaskBody {
    void execute();
}

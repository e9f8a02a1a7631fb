package app.core;

/**
 * BaseTask configured with a Hasher and a ThreadPool.
 */
public class DefaultTask extends BaseTask {

    /**
     * Creates the task with a fresh Hasher and a ThreadPool
     * built from the default pool setting.
     */
    public DefaultTask() {
        // Every task gets its own Hasher and ThreadPool; none is shared between tasks.
        super(StringTable.get(1499), new Hasher(), new ThreadPool(Defaults.poolConfig()));
    }
}

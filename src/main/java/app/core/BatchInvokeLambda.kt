package app.core

// Passes the five combined values to the transform.
internal suspend fun ParallelBatchJob.invokeBatch(emitter: Emitter2<Any?>, args: Array<Any?>) {
    // args needs at least five entries, or ArrayIndexOutOfBoundsException is thrown.
    transform.invokeWith(emitter, args[0], args[1], args[2], args[3], args[4])
}

/*
 * For each emitted value, cancels the job stored in holder and waits for it to finish, then
 * launches a new job for that value in scope and stores it. A newer value therefore stops the work
 * started for the previous one. The file-level suppression lets this code use the
 * coroutines-internal ChildCancelledException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import kotlinx.coroutines.flow.internal.ChildCancelledException

class JobLaunchingEmitter<T>(
    private val upstream: CollectLambda<T>,
    private val scope: TaskScope,
    private val holder: MutableRef<Any>
) : Emitter2<T> {
    override suspend fun emit(value: T) {
        val existing = holder.value as TaskHandle?
        if (existing != null) {
            existing.cancel(ChildCancelledException())
            existing.join()
        }
        val newJob = TaskLauncher.launch(scope, start = LaunchMode.IMMEDIATE, block = SuspendTaskRunner(value, null, this))
        // Store the launched job into holder.value
        holder.value = newJob
    }
}

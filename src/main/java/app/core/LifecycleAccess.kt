package app.core

import androidx.lifecycle.LifecycleOwner

/**
 * LifecycleOwner의 코루틴 스코프 조회
 */
object LifecycleAccess {
    /**
     * JvmStatic exposes this to Java as a static method.
     */
    @JvmStatic fun fromLifecycle(owner: LifecycleOwner): Scope = owner.coroutineScope
}

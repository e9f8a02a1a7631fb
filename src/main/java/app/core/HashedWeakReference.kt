package app.core

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlin.jvm.JvmField

/**
 * A weak reference whose hash is locked.
 */
class HashedWeakReference<T>(referent: T?, referenceQueue: ReferenceQueue<T>?) :
    WeakReference<T>(referent, referenceQueue) {

    /**
     * Fixed at construction, so the hash stays the same after the referent is collected; 0 for
     * null.
     */
    @JvmField
    val hash: Int = referent?.hashCode() ?: 0
}

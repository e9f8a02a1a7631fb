package app.core

import kotlin.LazyThreadSafetyMode

// Runs NativeLoader.init() once, when this file's class is loaded.
private val nativeLoaded = run { NativeLoader.init(); true }

/**
 * Thin wrappers that only delegate to Lazies; callers choose the thread-safety mode.
 */
fun <T : Any?> createLazy(initializer: () -> T): Lazy<T> {
    return Lazies.lazy(initializer)
}

fun <T : Any?> createLazyWithMode(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> {
    return Lazies.lazyWithMode(mode, initializer)
}

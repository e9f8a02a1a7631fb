package app.core

/**
 * The scope block of a scope that declares nothing of its own.
 */
val NoOpBinding: ScopeReceiver.() -> Unit = {}

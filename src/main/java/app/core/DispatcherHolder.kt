package app.core

/**
 * Typed as Delay, so callers see only DelayExecutor's Delay interface.
 */
val dispatcher: Delay = DelayExecutor

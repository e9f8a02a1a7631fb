package app.core

/**
 * The value a [CallbackRunnable] hands to its callback.
 */
interface CallbackValue

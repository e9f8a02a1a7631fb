package app.core

// The short log calls of the screens, written to Logger3.

fun logv(message: String) = Logger3.debug(message)

fun logw(error: Throwable) = Logger3.logWarning(error)

fun loge(message: String) = Logger3.error(message)

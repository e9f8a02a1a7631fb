package app.core

// The short forms in which the screens call the app's log front (as Log2, Logger3).

fun Logger3.d(message: String) = debug(message)

fun Logger3.e(message: String) = error(message)

fun Logger.Companion.e(error: Throwable) = Logger3.error(error)

fun Logger.Companion.v(message: String) = Logger3.debug(message)

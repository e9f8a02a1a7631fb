package app.core

/** The app's log front ([Logger3]) under the name that the screens call it. */
typealias Log2 = Logger3

fun Logger3.d(message: String) = debug(message)

fun Logger3.e(message: String) = error(message)

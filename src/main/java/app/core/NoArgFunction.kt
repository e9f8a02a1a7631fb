package app.core

/** A function of no arguments (Kotlin's Function0) under the name the code uses for it. */
typealias NoArgFunction<R> = () -> R

package app.core

/** The app's logger under the name the screens call it by. */
typealias Log2 = Logger3

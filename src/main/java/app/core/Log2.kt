package app.core

/** The app's logger under the name that part of the code calls it by. */
typealias Log2 = Logger3

package app.core

/**
 * A combining operator of four values: its function maps them to the value that is emitted.
 */
interface Invoker {
    val function: suspend (Any?, Any?, Any?, Any?) -> Any?
}

package app.core

/** Something a presenter does to its view, once a view is attached. */
fun interface ViewCommand<V> {
    fun run(view: V)
}

package app.core

internal abstract class ThrowableHandler2 : ContextElementBase(),
    Function1<Throwable?, Unit> {
    /**
     * cause may be null.
     */
    abstract fun handle(cause: Throwable?)
}

/*
 * Emits the given value when ignore accepts the cause; otherwise rethrows the cause.
 */
package app.core

internal suspend inline fun Emitter2<Any?>.catchBlock(cause: Throwable, ignore: Function1<Throwable, Boolean>, emit: Any?) {
    if (ignore(cause)) {
        this.emit(emit)
    } else {
        throw cause
    }
}

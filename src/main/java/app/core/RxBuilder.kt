package app.core

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy

/**
 * Subscribes a source with an error handler and a value handler (rxkotlin subscribeBy).
 */
object RxBuilder {

    fun <T : Any> subscribeBy(source: Deferred2<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        source.subscribeBy(onError = onError, onSuccess = onSuccess)

    fun <T : Any> subscribe(source: Deferred2<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        source.subscribeBy(onError = onError, onSuccess = onSuccess)

    fun <T : Any> observe(source: EventFlow<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
        source.subscribeBy(onError = onError, onNext = onNext)

    fun <T : Any> subscribeTo(source: EventFlow<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
        source.subscribeBy(onError = onError, onNext = onNext)
}

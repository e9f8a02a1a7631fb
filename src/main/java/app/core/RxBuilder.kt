package app.core

import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Single
import io.reactivex.Observable

/**
 * Subscribes a source with an error handler and a value handler (rxkotlin subscribeBy).
 */
object RxBuilder {

    fun <T : Any> subscribeBy(source: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        source.subscribeBy(onError = onError, onSuccess = onSuccess)

    fun <T : Any> subscribe(source: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        source.subscribeBy(onError = onError, onSuccess = onSuccess)

    fun <T : Any> observe(source: Observable<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
        source.subscribeBy(onError = onError, onNext = onNext)

    fun <T : Any> subscribeTo(source: Observable<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
        source.subscribeBy(onError = onError, onNext = onNext)
}

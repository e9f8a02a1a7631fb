/*
 * Wraps Rx streams so the attached view shows a loading indicator while they run, and publishes a
 * matching Boolean loading state. Each apply method first passes the stream through an
 * AppSchedulers helper. It then adds the matching extension, which shows loading on subscribe and
 * hides it on success, completion, each next item or error. Outside code reads the state through
 * getLoadingFlowable, and subclasses can reach the subject directly.
 */
package app.core

import io.reactivex.Single
import io.reactivex.Observable
import io.reactivex.Completable
import io.reactivex.Maybe

/**
 * Base presenter that shows a loading indicator on its view while wrapped streams run.
 */
abstract class LoadingPresenter<V : LoadingView> : BasePresenter<V>(), PresenterLifecycle<V> {
    /**
     * Starts at false, so the state reads as not loading until a wrapped stream is subscribed.
     */
    private val loadingStateSubject = StateSubject.create(false)

    fun applyCompletable(observable: Completable): Completable =
        AppSchedulers.applyToCompletion(observable)
            .completableLoading()

    /**
     * Despite its name, this takes a Single; the four apply methods pair with their extensions by
     * parameter type, not by name.
     */
    fun <T> applyFlowable(observable: Single<T>): Single<T> =
        AppSchedulers.applyToDeferred(observable)
            .flowableLoading()

    fun <T> applyMaybe(observable: Observable<T>): Observable<T> =
        AppSchedulers.applyToEvents(observable)
            .maybeLoading()

    fun <T> applyObservable(observable: Maybe<T>): Maybe<T> =
        AppSchedulers.applyToResult(observable)
            .observableLoading()

    /**
     * Built on the same subject that every loading hook publishes to.
     */
    fun getLoadingFlowable(): Observable<Boolean> = loadingStateSubject
        .asEventFlow()

    protected fun getLoadingStateSubject(): StateSubject<Boolean> = loadingStateSubject

    /**
     * Drops every subscription held in the group, then runs the base presenter's clearing.
     */
    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    /**
     * Runs the base presenter's attach; onCleared pairs with it.
     */
    override fun onAttach() {
        super.onAttach()
    }

    /**
     * Each publish sits inside the withView block, so the Boolean state changes together with the
     * view calls rather than separately.
     */
    fun Completable.completableLoading(): Completable = this
        .doOnSubscribe {
            withView {
                it.showLoading()
                loadingStateSubject.publish(true)
            }
        }
        .doOnComplete {
            withView {
                it.hideLoading()
                loadingStateSubject.publish(false)
            }
        }
        .doOnError {
            // An error also hides the indicator, so a failed call does not leave loading shown;
            // doOnError does not consume the error, which still reaches the subscriber.
            withView {
                it.hideLoading()
                loadingStateSubject.publish(false)
            }
        }

    fun <T> Single<T>.flowableLoading(): Single<T> = this
        .doOnSubscribe {
            withView {
                it.showLoading()
                loadingStateSubject.publish(true)
            }
        }
        .doOnSuccess {
            withView {
                it.hideLoading()
                loadingStateSubject.publish(false)
            }
        }
        .doOnError {
            withView {
                it.hideLoading()
                loadingStateSubject.publish(false)
            }
        }

    /**
     * Loading is hidden on the first item, and each later item publishes false again; the
     * indicator is not re-shown between items.
     */
    fun <T> Observable<T>.maybeLoading(): Observable<T> = this
        .doOnSubscribe {
            withView {
                it.showLoading()
                loadingStateSubject.publish(true)
            }
        }
        .doOnNext {
            withView {
                it.hideLoading()
                loadingStateSubject.publish(false)
            }
        }
        .doOnError {
            withView {
                it.hideLoading()
                loadingStateSubject.publish(false)
            }
        }

    fun <T> Maybe<T>.observableLoading(): Maybe<T> = this
        .doOnSubscribe {
            withView {
                it.showLoading()
                loadingStateSubject.publish(true)
            }
        }
        .doOnSuccess {
            withView {
                it.hideLoading()
                loadingStateSubject.publish(false)
            }
        }
        .doOnError {
            withView {
                it.hideLoading()
                loadingStateSubject.publish(false)
            }
        }
}

/*
 * Adds a loading flag to a view model. Each trackLoading wrapper pushes true when its stream is
 * subscribed and false when it completes, errors or is disposed.
 */
package app.core

import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.Completable

abstract class LoadingViewModel : SessionController() {
    /**
     * The BehaviorSubject replays the latest flag to new observers. hide keeps outside code from
     * pushing values.
     */
    protected val loadingSubject = BehaviorSubject.create<Boolean>()
    val loadingFlow: Observable<Boolean>
        get() = loadingSubject.hide()

    fun <T> trackLoadingFlow(flow: Observable<T>): Observable<T> {
        return flow
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doFinally { loadingSubject.onNext(false) }
    }

    fun <T> trackLoadingSingle(single: Single<T>): Single<T> {
        return single
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doFinally { loadingSubject.onNext(false) }
    }

    fun trackLoadingCompletable(completable: Completable): Completable {
        return completable
            .doOnSubscribe { loadingSubject.onNext(true) }
            .doFinally { loadingSubject.onNext(false) }
    }

    public override fun onCleared() {
        // Clears the subscriptions held in the inherited disposables before the parent clean-up
        // runs.
        disposables.clear()
        super.onCleared()
    }
}

package app.core

/**
 * Base presenter that shows a loading indicator on its view while wrapped streams run.
 */
abstract class LoadingPresenter<V : LoadingView> : BasePresenter<V>(), PresenterLifecycle<V> {
    /**
     * Starts as false, so subscribers see "not loading" until a wrapped stream is subscribed.
     */
    private val loadingStateSubject = StateSubject.create(false)

    /**
     * Schedulers are applied first, and the loading hooks are attached to the resulting stream.
     */
    fun applyCompletable(observable: CompletionFlow): CompletionFlow =
        AppSchedulers.applyToCompletion(observable)
            .completableLoading()

    fun <T> applyFlowable(observable: Deferred2<T>): Deferred2<T> =
        AppSchedulers.applyToDeferred(observable)
            .flowableLoading()

    fun <T> applyMaybe(observable: EventFlow<T>): EventFlow<T> =
        AppSchedulers.applyToEvents(observable)
            .maybeLoading()

    fun <T> applyObservable(observable: ResultFlow<T>): ResultFlow<T> =
        AppSchedulers.applyToResult(observable)
            .observableLoading()

    /**
     * Exposes the loading state as a stream only, so callers cannot publish to it.
     */
    fun getLoadingFlowable(): EventFlow<Boolean> = loadingStateSubject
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
     * Shows loading on subscribe and hides it on completion or error, updating the view and the
     * state together.
     */
    fun CompletionFlow.completableLoading(): CompletionFlow = this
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
            withView {
                it.hideLoading()
                loadingStateSubject.publish(false)
            }
        }

    fun <T> Deferred2<T>.flowableLoading(): Deferred2<T> = this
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
     * Hides loading on each emitted item and on error, not on completion.
     */
    fun <T> EventFlow<T>.maybeLoading(): EventFlow<T> = this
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

    fun <T> ResultFlow<T>.observableLoading(): ResultFlow<T> = this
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

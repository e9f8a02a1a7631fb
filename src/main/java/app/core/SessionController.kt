package app.core

import androidx.lifecycle.ViewModel
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject

/**
 * Base of the controllers behind the session screens ([SessionActivity2.sessionController]): holds
 * their subscriptions and the events on which the screen shows its lock dialog.
 */
abstract class SessionController : ViewModel() {

    val disposables = CompositeDisposable()

    private val lockEvents = PublishSubject.create<NoOpEvent>()

    fun getEvents(): Observable<NoOpEvent> = lockEvents.hide()

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }
}

/*
 * Closes the given Scope when the observed lifecycle reaches the chosen event; both the ON_STOP
 * and ON_DESTROY callbacks fire, but only the one matching event acts.
 */
package app.core

import androidx.lifecycle.Lifecycle.Event
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.koin.core.component.KoinComponent

class ScopeLifecycleObserver2(val event: Event, val owner: Any, val action: Scope) : LifecycleObserver,
    KoinComponent {


    @OnLifecycleEvent(Event.ON_DESTROY)
    fun onDestroy() {
        if (event == Event.ON_DESTROY) action.close()
    }

    @OnLifecycleEvent(Event.ON_STOP)
    fun onStop() {
        if (event == Event.ON_STOP) action.close()
    }

}

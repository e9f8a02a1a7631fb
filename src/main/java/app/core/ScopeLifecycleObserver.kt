/*
 * Closes a Koin scope when its lifecycle owner reaches the configured event, logging the tag
 * first.
 */
package app.core

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import org.koin.core.component.KoinComponent

internal class ScopeLifecycleObserver(val event: Lifecycle.Event,
                                      val tag: Any,
                                      val scope: Scope
) : LifecycleObserver, KoinComponent {

    /**
     * Both callbacks fire on every stop and destroy, and only the one matching the configured
     * event closes the scope.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStopEvent() {
        if (event === Lifecycle.Event.ON_STOP) {
            scope.getKoin().logger.debug(tag.toString() + efjll.eyijj(6675))
            scope.close()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyEvent() {
        if (event === Lifecycle.Event.ON_DESTROY) {
            scope.getKoin().logger.debug(tag.toString() + efjll.eyijj(6674))
            scope.close()
        }
    }
}

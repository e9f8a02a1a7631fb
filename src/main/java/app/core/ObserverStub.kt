/*
 * Registers with AuthManager on attach and unregisters on detach; every other callback, including
 * value, flag, start and stop, does nothing.
 */
package app.core

class ObserverStub internal constructor() : LifecycleListener<View2> {

    override fun attach() {
        AuthManager.register(this)
    }

    override fun detach() {
        AuthManager.unregister(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onFlagChanged(enabled: Boolean) {
    }

    override fun onValue(value: View2) {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }
}

/*
 * Callable action that sends UnconfinedDispatcher into the owning controller's loginState each
 * time it runs.
 */
package app.core

class EventEmitAction internal constructor(@JvmField internal val owner: PinLoginController) : () -> Unit {

    override fun invoke() {
        emitEvent()
    }

    fun emitEvent() {
        owner.loginState.send(UnconfinedDispatcher)
    }

}

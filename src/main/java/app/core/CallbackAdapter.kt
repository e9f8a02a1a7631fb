package app.core

/**
 * Function adapter that forwards its argument to an [ActionHandler]
 */
class CallbackAdapter : (NonInstantiableBase) -> Unit {

    // Callback to run the call on
    private val call: ActionHandler

    /**
     * Constructor
     *
     * @param call    Callback to run the call on
     */
    constructor(call: ActionHandler) {
        this.call = call
    }

    /**
     * The argument is passed unchanged, and the result is always Unit whatever handle does.
     */
    override fun invoke(p1: NonInstantiableBase) {
        call.handle(p1)
    }
}

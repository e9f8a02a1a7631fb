package app.core

/** Removes a receiver upon cancellation */
internal class RemoveReceiveOnCancelHandler : CancelHandler {

    // State source notified on removal
    private val send: StateOwner
    // Receiver to remove
    private val receive: AbstractSender<*>

    /**
     * Constructor; initialize the provided state source
     * and the sender
     *
     * @param send      State source
     * @param receive   Sender
     */
    constructor(send: StateOwner, receive: AbstractSender<*>) {
        // The cancellation cause is ignored. send is notified only when receive.canRemove() is
        // true, so a receiver that cannot be removed leaves the state untouched.
        this.send = send
        this.receive = receive
    }

    /**
     * Callback on cancellation
     *
     * @param cause   Cancellation cause, if any
     */
    override fun invoke(cause: Throwable?) {

        // If the sender is OK to be deleted
        if (receive.canRemove()) {

            // Notify the source
            send.onCancel()
        }
    }

    /**
     * Returns string representation of the handler
     *
     * @return    String with the value
     */
    override fun toString(): String {
        // Shows the receiver when the handler is printed.
        return "RemoveReceiveOnCancel[$receive]"
    }
}

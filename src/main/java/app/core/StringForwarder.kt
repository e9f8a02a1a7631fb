/*
 * Lets a plain (String) -> Unit call reach listeners. invoke delegates to dispatch, which hands
 * owner.dispatch a lambda that writes the string to the listener it receives.
 */
package app.core

/**
 * Passes a string to [MessageListener.writeString] through the owning [MessageHub].
 */
class StringForwarder internal constructor(private val owner: MessageHub) : Function1<String, Unit> {

    override fun invoke(value: String) {
        dispatch(value)
    }

    fun dispatch(value: String) {
        owner.dispatch {
            writeString(value, it)
        }
    }

    private companion object {
        fun writeString(value: String, currentListener: MessageListener) {
            currentListener.writeString(value)
        }

    }
}

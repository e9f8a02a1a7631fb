/*
 * Forwards each received message string to the owning fragment's updateCountryView.
 */
package app.core

internal class ForwardingCallback(private val owner: CountrySelectFragment) : StringCallbackB {
    override fun onMessage(message: String) {
        owner.updateCountryView(message)
    }
}

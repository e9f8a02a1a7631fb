package app.core

/**
 * The presenter of the enrollment web screens: it fetches the bank-login page's address, and hands
 * the address that the login redirects to on to enrollment init.
 */
interface AuthRequest : Presenter<EnrollmentView> {
    /** Starts the flow: the bank-login address is fetched. */
    fun start()

    fun loadAsheUrl()

    /** Fetches the bank-login address again, after an error. */
    fun refresh()

    /** The address the bank login redirected to, which enrollment init takes. */
    fun handleString(url: String)
}

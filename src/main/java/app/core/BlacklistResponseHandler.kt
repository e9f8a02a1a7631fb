package app.core

import com.lorbelio.danskeid.sdk.blacklist.model.BlacklistedApps

/**
 * Blacklist response handler
 */
class BlacklistResponseHandler(
    private val owner: BlacklistPresenter
) : (BlacklistResponse) -> Unit {

    override fun invoke(p1: BlacklistResponse) {
        // State is stored in the presenter before the blacklist is handled. The response must
        // carry a BlacklistedApps result, or the cast throws ClassCastException.
        handleResponse(p1)
    }

    /**
     * Handle the blacklist response
     *
     * @param    response valid response data
     */
    fun handleResponse(response: BlacklistResponse) {
        // Set the result into the presenter
        BlacklistPresenter.setState(owner, response)
        // Get the blacklisted apps
        val blacklist = response.blacklistedPackagesResult.response as BlacklistedApps
        // Handle Blacklist
        BlacklistPresenter.handleBlacklist(owner, blacklist)
    }
}

/*
 * Wraps a bound reference to CmaChallengeActivity.handleUrlState as a one-argument function, so
 * each UrlState passed to it is forwarded to the bound activity.
 */
package app.core

class EventDispatcher(receiver: Any?) :
    FunctionReference(
        1,
        receiver,
        CmaChallengeActivity::class.java,
        StringTable.decode(17122),
        StringTable.decode(17123),
        0
    ), Function1<UrlState, Unit> {

    override fun invoke(state: UrlState) {
        dispatch(state)
    }

    fun dispatch(state: UrlState) {
        // receiver must be a CmaChallengeActivity, or the cast throws.
        CmaChallengeActivity.handleUrlState(receiver as CmaChallengeActivity, state)
    }
}

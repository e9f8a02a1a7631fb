package app.core

internal abstract class AbstractSender<in E> : ListNode(), MessageSink<E> {
	/**
	 * Resumes this send with the closed [receiver queue][closed].
	 */
	abstract fun resumeSendClosed(closed: ClosedChannel<*>)

	/**
	 * Every sender reports the same shared offer result unless a subclass overrides snapshot.
	 */
	override fun snapshot(): OfferResult = ChannelSymbols.DEFAULT_OFFER_RESULT

	/**
	 * Handler for an element that could not be delivered; none by default.
	 */
	open fun onUndeliveredElement(element: E): (Throwable.() -> Unit)? = null

}

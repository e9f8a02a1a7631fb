package app.core

import io.reactivex.Observable

/**
 * What a PIN test of [PinVerifier2] gives: success with the PIN, a short or a weak PIN
 * ([ShortMarker3], [EmptyMarker3]), or an unknown result.
 */
typealias PinResult = RestrictedBase

class PinSuccess(val pin: String) : RestrictedBase()

object ShortMarker3 : RestrictedBase()

object PinUnknownResult : RestrictedBase()

/** The hot channel of [PinVerifier2]'s results. */
typealias ChannelLike<T> = EventChannel2<T>

fun <T : Any> ChannelLike<T>.publish(value: T) = push(value)

fun <T : Any> ChannelLike<T>.asStream(): Observable<T> = observe()

/*
 * RxJava BiFunction that joins two emitted values with a fixed pin and auth type into a
 * ValidateChallengeRequest.
 */
package app.core

import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest

import io.reactivex.functions.BiFunction as ewhwj

@Suppress("UNCHECKED_CAST")
class ValidateChallengeBuilder<T1 : Any, T2 : Any, R : Any>(private val pin: Int?, private val authType: ValidateChallengeRequest.AuthenticationType?) :
        ewhwj<T1, T2, R>
{
    /**
     * Both inputs must be Strings at run time, or a ClassCastException is thrown.
     */
    override fun apply(o: T1, o1: T2): R =
            ValidateChallengeRequest(o as String, o1 as String, pin, authType) as R

}

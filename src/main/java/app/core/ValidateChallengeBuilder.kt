package app.core

import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest

import io.reactivex.functions.BiFunction as ewhwj

class ValidateChallengeBuilder<T1, T2, R>(private val pin: Int?, private val authType: ValidateChallengeRequest.AuthenticationType) :
        ewhwj<Any, Any, Any>
{
    /**
     * Both arguments must be Strings; any other type throws ClassCastException here.
     */
    override fun apply(o: Any, o1: Any): Any =
            ValidateChallengeRequest(o as String, o1 as String, pin, authType)

}

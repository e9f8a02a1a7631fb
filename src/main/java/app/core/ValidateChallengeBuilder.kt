package app.core

import com.lorbelio.danskeid.sdk.network.model.ValidateChallengeRequest

import app.core.ewhwj

class ValidateChallengeBuilder<T1, T2, R>(private val pin: Int?, private val authType: ValidateChallengeRequest.AuthenticationType) :
        ewhwj<Any, Any, Any>
{
    /**
     * Both arguments must be Strings; any other type throws ClassCastException here.
     */
    override fun rcnwh(o: Any, o1: Any): Any =
            ValidateChallengeRequest(o as String, o1 as String, pin, authType)

}

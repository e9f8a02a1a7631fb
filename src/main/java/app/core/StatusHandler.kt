/*
 * A function reference of arity one that forwards each NetworkStatus of OTPRequestRest to the
 * receiver's handle, casting the receiver to StatusCallback on every call.
 */
package app.core

import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus
import kotlin.jvm.internal.FunctionReference

class StatusHandler(receiver: Any?) : FunctionReference(1, receiver, StatusCallback::class.java, StringTable.eyijj(5847), StringTable.eyijj(5848), 0), Function1<NetworkStatus<OTPRequestRest>, Unit> {
    override fun invoke(p1: NetworkStatus<OTPRequestRest>): Unit = (receiver as StatusCallback).handle(p1)
}

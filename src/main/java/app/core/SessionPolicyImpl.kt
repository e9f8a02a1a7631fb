/*
 * Decides whether to open the authentication screen. maybePrompt opens it only when the app is
 * enrolled, the session lock is locked, no deep link is pending and prompting is not suppressed,
 * and in every case it emits an event to observers of getReceiveWaiter. close locks the session
 * again and clears the launched flag.
 */
package app.core

import android.content.Context
import com.lorbelio.danskeid.sdk.main.OceanSdk
import io.reactivex.Observable

class SessionPolicyImpl(private val context: Context, private val oceanSdk: OceanSdk,
                        private val deepLinkController: DeepLinkController) : ReceiveChannelState {
    private val events : EventChannel2<Any> = EventChannel2.create()
    private var launched : Boolean = false
    private var suppressed = false
    override fun isSuppressed(): Boolean {
        return suppressed
    }

    override fun setSuppressed(suppressed: Boolean) {
        this.suppressed = suppressed
    }

    override fun isEmpty(): Boolean {
        // Reports whether auth was opened since the last close, not whether anything is empty.
        return launched
    }

    override fun close() {
        oceanSdk.sessionLock.lock()
        AppDynamicsReporter.leaveBreadcrumb(StringTable.get(18134))
        launched = false
    }

    override fun getReceiveWaiter() : Observable<Any> {
        return events.observe()
    }
    private fun shouldPrompt(): Boolean {
        // blockingGet blocks the calling thread until the enrolment check completes.
        val appEnrolled: Boolean = oceanSdk.preferences.isAppEnrolled().blockingGet()
        return (appEnrolled && oceanSdk.sessionLock.isLocked()) && !deepLinkController.hasPendingLink() && !isSuppressed()
    }

    override fun maybePrompt() {
        val prompt = shouldPrompt()
        AppDynamicsReporter.leaveBreadcrumb(StringTable.get(18135) + prompt)
        if (prompt) {
            AuthActivity.openAuth(context)
            launched = true
        }
        events.send(Any())
    }
}

/*
 * Forwards a push notification to the given callbacks; isLoginFlow is false when callers omit it.
 */
package app.core

import com.lorbelio.danskeid.feature.pushnotifications.model.PushNotificationBody

object PushNotifier {

    fun send(loginInteractions: PushOtpCallbacks, notification: PushNotificationBody, isLoginFlow: Boolean = false) {
        loginInteractions.handlePush(notification, isLoginFlow)
    }
}

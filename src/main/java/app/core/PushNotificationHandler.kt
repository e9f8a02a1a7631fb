/*
 * Receives push notifications, keeps the latest body in a BehaviorSubject for OTP observers, and
 * posts system notifications. showPush drops expired pushes, passes the body to handlePush, then
 * posts a notification unless busy mode is on. Deactivation pushes are always posted and then
 * start device deactivation. Notification channels are created on demand when the target channel
 * is missing. Busy mode is set through setBusy, while observeBusy emits true only when handlePush
 * is called with bypassBusy.
 */
package app.core

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.feature.pushnotifications.model.GenericPushNotification
import com.lorbelio.danskeid.feature.pushnotifications.model.GenericPushNotification.PushNotificationType.DEACTIVATION_CHANNEL
import com.lorbelio.danskeid.feature.pushnotifications.model.PushNotificationBody
import com.lorbelio.danskeid.feature.pushnotifications.model.PushNotificationBody.OTPRequestBody
import com.lorbelio.danskeid.feature.splash.SplashActivity
import com.lorbelio.danskeid.sdk.request.model.OTPRequestRest
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.Observable

class PushNotificationHandler(private val context: Context) : PushOtpCallbacks {
    override var otpRequest: OTPRequestRest? = null
    /**
     * When true, showPush stops posting notifications for every type except DEACTIVATION_CHANNEL.
     */
    private var muted = false

    /**
     * Starts as Empty and replays the latest body to each new subscriber.
     */
    private val bodyState: BehaviorSubject<PushNotificationBody> = BehaviorSubject.createDefault(PushNotificationBody.Empty)
    /**
     * Has no initial value and replays nothing, so subscribers see only later bypassBusy pushes.
     */
    private val resultState: PublishSubject<Boolean> = PublishSubject.create<Boolean>()

    /**
     * Only toggles muted; it emits nothing on resultState.
     */
    override fun setBusy(busy: Boolean) {
        muted = busy
    }

    override fun observeBusy(): Observable<Boolean> {
        return resultState.hide()
    }

    /**
     * The body is published first, so OTP observers already have it when busy observers receive
     * true.
     */
    override fun handlePush(body: PushNotificationBody, bypassBusy: Boolean) {
        bodyState.onNext(body)

        if (bypassBusy) resultState.onNext(true)
    }

    /**
     * Only OTP bodies that have not expired at emission time pass. Empty is dropped before
     * distinctUntilChanged, so it never breaks a run of equal bodies.
     */
    override fun observeOtpBody(): Observable<OTPRequestBody> {
        return bodyState
            .hide()
            .ofType(OTPRequestBody::class.java)
            .filter(::isNotExpired)
            .distinctUntilChanged()
    }

    /**
     * Replaces the replayed body with Empty, so new subscribers get no OTP until the next push.
     */
    override fun refreshOtp() {
        bodyState.onNext(PushNotificationBody.Empty)
    }

    override fun showPush(pushNotification: GenericPushNotification) {
        // An expired push is only logged: it publishes no body and posts no notification.
        if (pushNotification.expirationTime.isExpired()) {
            Logger3.logMessage(StringTable.get(532) + pushNotification)
            return
        }

        pushNotification.body?.let {
            handlePush(it, false)
        }

        // Busy mode mutes every type except deactivation.
        if (!muted || pushNotification.type === DEACTIVATION_CHANNEL) {
            showPushNotification(pushNotification)
        }

        if (pushNotification.type === DEACTIVATION_CHANNEL) {
            DeviceDeactivation.handle(context)
        }
    }

    /**
     * Creates or updates one high-importance, vibrating channel with private lockscreen visibility
     * for each notification type, named and described from that type's string resources.
     */
    override fun clearOtp() {
        for (type in GenericPushNotification.PushNotificationType.values()) {
            val channel = NotificationChannel(
                    context.getString(type.channelIdRes),
                    context.getString(type.channelNameRes),
                    NotificationManager.IMPORTANCE_HIGH
            ).apply {
                setBypassDnd(false)
                enableVibration(true)
                description = context.getString(type.channelDescriptionRes)
                lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            }

            NotificationManagerCompat.from(context).createNotificationChannel(channel)
        }
    }

    private fun showPushNotification(pushNotification: GenericPushNotification) {
        val channelId = context.getString(pushNotification.type.channelIdRes)

        val notificationChannel = NotificationManagerCompat.from(context).getNotificationChannel(channelId)

        // All channels are created if this type's channel is missing, so the notification has a
        // channel to post to.
        if (notificationChannel == null) clearOtp()

        // This builder has no title or text, so the locked screen shows only this redacted public
        // version, while the private version below carries the content.
        val sensitiveNotification = buildNotification(pushNotification)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)

        val notification = buildNotification(pushNotification)
                .setPublicVersion(sensitiveNotification.build())
                .setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
                .setContentTitle(pushNotification.title)
                .setContentText(pushNotification.text)

        // A missing notificationId falls back to the type ordinal, so such pushes of the same type
        // replace each other; ordinal 2 gives id 2.
        val id = pushNotification.notificationId?.toInt() ?: pushNotification.type.ordinal

        NotificationManagerCompat.from(context).notify(id, notification.build())
    }

    /**
     * The notification times out after the push's remaining lifetime, and 0L is passed when there
     * is none.
     */
    private fun buildNotification(pushNotification: GenericPushNotification): NotificationCompat.Builder {
        val channelId = context.getString(pushNotification.type.channelIdRes)

        return NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_push_notification)
                .setColor(ContextCompat.getColor(context, R.color.colorAccent))
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setContentIntent(createContentIntent(pushNotification))
                .setAutoCancel(true)
                .setTimeoutAfter(pushNotification.expirationTime.toRemainingMillis() ?: 0L)
    }

    private fun createContentIntent(pushNotification: GenericPushNotification): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java).apply {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            pushNotification.body?.let { putExtra(StringTable.get(524), it) }
        }

        // From Android 12 (S), a PendingIntent must declare its mutability; below that,
        // UPDATE_CURRENT alone is used.
        val pendingFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else PendingIntent.FLAG_UPDATE_CURRENT

        // The notification's id is the request code, so each notification keeps its own
        // PendingIntent and body; UPDATE_CURRENT only refreshes the one a newer push replaces.
        val requestCode = pushNotification.notificationId?.toInt() ?: pushNotification.type.ordinal
        return PendingIntent.getActivity(context, requestCode, intent, pendingFlags)
    }

    companion object {
        @JvmField
        val TAG: String? = null

        /**
         * Runs once at class initialization, before any instance exists, so StringTable.get in
         * this class runs after the load.
         */
        init {
            StringTable.load(PushNotificationHandler::class.java, 1231)
        }

        private fun isNotExpired(alarm: OTPRequestBody): Boolean {
            return !alarm.expirationTime.isExpired()
        }
    }
}

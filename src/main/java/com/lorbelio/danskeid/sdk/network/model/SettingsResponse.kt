package com.lorbelio.danskeid.sdk.network.model

import app.core.StringTable
import java.util.Date

/**
 * Response of the settings request.
 * @property feedBack [UserFeedbackSettings]
 * @property qrChallengeCount Int
 */
data class SettingsResponse(
    val feedBack: UserFeedbackSettings, val qrChallengeCount: Int
)
{
    /**
     * Data class containing the user feedback settings.
     * @property otpsApprovedMin Int
     * @property delayInSeconds Int
     * @property targetPercentage Int
     * @property lastUpdated Date
     */
    data class UserFeedbackSettings(
        val otpsApprovedMin: Int,
        val delayInSeconds: Int,
        val targetPercentage: Int,
        val lastUpdated: Date
    )
    {
        /**
         * lastUpdated is appended through Date.toString, so its text follows the device's default
         * time zone.
         */
        override fun toString(): String
        {
            return StringTable.get(3627) + otpsApprovedMin + StringTable.get(3628) + delayInSeconds +
                StringTable.get(3629) + targetPercentage + StringTable.get(3630) + lastUpdated + ")"
        }
    }

    override fun toString(): String
    {
        // feedBack is rendered through UserFeedbackSettings.toString, so its fields appear nested
        // inside this text.
        return StringTable.get(10531) + feedBack + StringTable.get(10532) + qrChallengeCount + ")"
    }
}

package app.core

import android.content.Context

/**
 * Small helpers of the screens.
 */
object FeedbackHelper {

    /** The country of the context's current locale (an ISO code, empty when the locale has none). */
    fun countryFrom(context: Context): String = context.resources.configuration.locales[0].country
}

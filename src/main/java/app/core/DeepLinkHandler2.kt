/*
 * Reads a string extra from the intent and checks it against a prefix built from the deep-link
 * scheme and the mitid host. A matching link is rewritten as an https URL on danske_id_host under
 * mit_id_path and passed to the enrollment presenter's handleString.
 */
package app.core

import android.content.Context
import android.content.Intent
import com.lorbelio.danskeid.R

/**
 * Handles deep links for Mit.ID enrollment.
 */
class DeepLinkHandler2(
    private val context: Context,
    private val enrollmentNavigator: EnrollmentFragment
) : (Intent) -> Unit {
    override fun invoke(intent: Intent) {
        val dataString = intent.getStringExtra(StringTable.get(4805))
        Logger3.log(EnrollmentFragment.logTag + StringTable.get(4806) + dataString)
        if (dataString != null) {
            val pattern = context.getString(R.string.deep_link_scheme) + StringTable.get(4807) + context.getString(
                R.string.deep_link_host_mitid
            ) + "/"
            val baseUrl = context.getString(R.string.https_scheme) +
                    StringTable.get(4807) +
                    context.getString(R.string.danske_id_host) +
                    context.getString(R.string.mit_id_path) +
                    StringTable.get(4808)
            if (dataString.startsWith(pattern)) {
                // Only the part after the prefix is appended to baseUrl, so the link's remaining
                // path and query carry over; strings without the prefix are only logged.
                enrollmentNavigator.presenter.handleString(baseUrl + dataString.substring(pattern.length))
            }
        }
    }
}

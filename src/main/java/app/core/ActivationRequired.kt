package app.core

import android.app.Activity

/**
 * Runs when the upgrade-required dialog of an enrollment screen ([EnrollmentActivity]) is dismissed: enrollment cannot go on
 * without the upgrade, so the screen closes.
 */
class ActivationRequired(private val activity: Activity) : () -> Unit {

    override fun invoke() {
        activity.finish()
    }
}

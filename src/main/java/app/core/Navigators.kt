package app.core

import android.app.Activity
import android.content.Intent

/** The splash's routes for an enrolled app: the main screen. */
typealias MainNavigator = ActivityNavigator

/**
 * The splash's routes for an app that is not enrolled: the enrollment screen, opened plain or on
 * the dialog that one of its flags asks for.
 */
object OnboardingNavigator {
    fun openLanding(activity: Activity) = openEnrollmentScreen(activity, null)

    /** An upgrade is required before enrolling. */
    fun openEnrollment(activity: Activity) = openEnrollmentScreen(activity, StringTable.lookup(14939))

    /** The user is blocked. */
    fun openMigration(activity: Activity) = openEnrollmentScreen(activity, StringTable.lookup(14938))

    private fun openEnrollmentScreen(activity: Activity, flag: String?) {
        val intent = Intent(activity, EnrollmentActivity::class.java)
        if (flag != null) intent.putExtra(flag, true)
        activity.startActivity(intent)
        FragmentTransitions.applySlideFromRight(activity)
    }
}

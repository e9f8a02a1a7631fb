package app.core

import android.app.Activity

/**
 * Where the enrollment web screens (EnrollmentFragment, AsheWebFragment) go when their flow is
 * done: home, the main screen, opened plain as ActivityNavigator opens it.
 */
internal object HomeNavigator {
    fun open(activity: Activity) = ActivityNavigator.openRegistration(activity)
}

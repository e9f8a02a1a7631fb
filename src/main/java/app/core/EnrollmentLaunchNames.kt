package app.core

import android.app.Activity
import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest

// The names under which the enrollment fragments start the agreement list (EnrollmentNavigator) once
// enroll/init has answered: both hand the answer to EnrollmentLauncher.

/** EnrollmentFragment starts the agreement list by this name. */
internal typealias FragmentHostActivity3 = EnrollmentLauncher

/** AsheWebFragment starts the agreement list through the screen's own companion. */
internal fun EnrollmentNavigator.Companion.start(activity: Activity, rest: EnrollmentInitRest) =
    EnrollmentLauncher.start(activity, rest)

package app.core

import android.app.Activity
import android.content.Intent

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest

import java.util.ArrayList

/**
 * Launches the enrollment flow with the given [EnrollmentInitRest].
 *
 * @param activity calling activity
 * @param rest enrollment init response
 */
internal object EnrollmentLauncher {

    fun start(activity: Activity, rest: EnrollmentInitRest) {
        // logonIds is copied into an ArrayList because putParcelableArrayListExtra accepts only
        // ArrayList.
        val intent = Intent(activity, EnrollmentNavigator::class.java)
            .putParcelableArrayListExtra(efjll.eyijj(14562), ArrayList(rest.logonIds))
            .putExtra(efjll.eyijj(14563), rest.nonce)
        // Request code 1 is what the activity's result callback receives for this launch.
        activity.startActivityForResult(intent, 1)
        // The transition is applied after startActivityForResult so it affects this launch.
        FragmentTransitions.applySlideFromRight(activity)
    }
}

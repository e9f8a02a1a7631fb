/*
 * A callback that maps each enrollment network status through the owning view model's mapStatus
 * and pushes the result into its state.
 */
package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class NetworkStatusHandler3 internal constructor(private val owner: EnrollmentViewModel) : Function1<NetworkStatus<EnrollmentRest>, Unit> {
    override fun invoke(status: NetworkStatus<EnrollmentRest>) {
        owner.state.update(owner.mapStatus(status))
    }
}

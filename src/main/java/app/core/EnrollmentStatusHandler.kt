/*
 * Adapts status updates to a function type; each NetworkStatus is mapped by the owning view model
 * and pushed to its state subject.
 */
package app.core

import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class EnrollmentStatusHandler(private val owner: EnrollmentViewModel) : (NetworkStatus<Any>) -> Unit {
    override fun invoke(p1: NetworkStatus<Any>) {
        this.onStatusChanged(p1)
    }

    fun onStatusChanged(status: NetworkStatus<Any>) {
        EnrollmentViewModel.getStateSubject(owner).onNext(EnrollmentViewModel.mapEnrollmentStatusFor(owner, status))
    }
}

/*
 * Adapts an enrollment-initiation network status into a one-argument function callback. Each call
 * registers a consumer with the view model, and that consumer later passes the status and the
 * enrollment result on to the view model's status handling.
 */
package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.EnrollmentInitRest
import com.lorbelio.danskeid.sdk.session.model.NetworkStatus

class EnrollmentInitHandler internal constructor(@JvmField internal val viewModel: CoroutineHost) : Function1<NetworkStatus<EnrollmentInitRest>, Unit> {

    /**
     * Called upon enrollment initiation.
     */
    fun onInitResult(status: NetworkStatus<EnrollmentInitRest>) {
        val viewModel = this.viewModel
        // The consumer reads the captured local copy of the view model, not the field, once the
        // EnrollmentResult arrives.
        viewModel.onEnrollment(Consumer<EnrollmentResult> { result -> startEnrollment(viewModel, status, result) })
    }

    override fun invoke(p1: NetworkStatus<EnrollmentInitRest>) {
        onInitResult(p1)
    }

    companion object {
        /**
         * Bundles a FinishEnrollAction for the result and a HostCallback for the same view model.
         */
        private fun startEnrollment(
            viewModel: CoroutineHost,
            status: NetworkStatus<*>,
            result: EnrollmentResult
        ) = viewModel.handleStatus(
            status,
            result,
            FinishEnrollAction(result),
            HostCallback(viewModel)
        )
    }


}

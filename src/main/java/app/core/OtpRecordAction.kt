package app.core

/**
 * Notifies the view of a successful OTP request and, when user feedback is targeted,
 * counts the request in the preferences.
 */
internal class OtpRecordAction(
    private val tracker: OtpApprovalView,
    private val controller: OtpPresenter
) : LambdaBase<Any?>(0), NoArgFunction<Any?> {

    override fun invoke(): Any? {
        trackOtpRequest()
        return Unit
    }

    fun trackOtpRequest() {
        // The view is always told of success. Counting happens afterwards and only for users in
        // the feedback target percentage.
        tracker.onOtpRequestSuccess()
        if (controller.getSdk().preferences.isUserFeedbackInTargetPercentage()) {
            controller.getSdk().preferences.addSuccessfulOTPRequest()
        }
    }
}

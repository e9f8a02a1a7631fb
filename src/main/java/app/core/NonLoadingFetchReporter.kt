package app.core

/**
 * Callback that, when invoked, shows the non-loading fetch status error on its EnrollmentView.
 */
class NonLoadingFetchReporter(private val owner: EnrollmentView) : Function0<Unit> {
    public override fun invoke() {
        reportNonLoading()
    }

    fun reportNonLoading() {
        owner.showError(ErrorCode.ASHE_NON_LOADING_FETCH_STATUS)
    }
}

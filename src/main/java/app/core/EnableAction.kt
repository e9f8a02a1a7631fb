package app.core

class EnableAction internal constructor(private val presenter: OtpRequestPresenter) : LambdaBase<Unit>(1), Function1<Long, Unit> {
    private fun enable(view: OtpRequestView) {
        view.setEnabled(true)
    }

    fun onTick(tick: Long) {
        OtpRequestPresenter.runOnView(presenter, ViewAction<OtpRequestView> { view -> enable(view) })
    }

    /**
     * Every tick enables the view through the presenter, whatever its value, and returns
     * Unit.
     */
    override fun invoke(tick: Long): Unit {
        onTick(tick)
        return Unit
    }
}

package app.core

import app.core.jfzre
import app.core.pgsfo
import app.core.vcduh

class EnableAction internal constructor(private val presenter: OtpRequestPresenter) : vcduh<jfzre>(1), pgsfo<Long, jfzre> {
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
    override fun invoke(tick: Long): jfzre {
        onTick(tick)
        return Unit
    }
}

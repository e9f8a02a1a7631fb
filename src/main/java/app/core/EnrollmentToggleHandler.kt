/*
 * Turns an enrollment flag into one listener call through the presenter's dispatch: true shows the
 * enrolled screen, false the not-enrolled one.
 */
package app.core

class EnrollmentToggleHandler internal constructor(private val presenter: EnrollmentPresenter) : (Boolean) -> Unit {

    override fun invoke(isEnrolled: Boolean) {
        if (isEnrolled) {
            presenter.dispatch(Consumer { listener -> listener.showEnrolled() })
        } else {
            presenter.dispatch(Consumer { listener -> listener.showNotEnrolled() })
        }
    }
}

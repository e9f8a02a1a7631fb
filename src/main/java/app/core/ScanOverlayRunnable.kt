/*
 * When invoked, asks the presenter to call notifyDone on its sink.
 */
package app.core

class ScanOverlayRunnable(val presenter: EnrollmentPresenter) : () -> Unit {

    override fun invoke() {
        presenter.withSink { sink -> sink.notifyDone() }
    }

}

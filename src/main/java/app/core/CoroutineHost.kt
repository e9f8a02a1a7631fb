package app.core

import com.lorbelio.danskeid.sdk.enrollment.model.AsheUrlRequest
import com.lorbelio.danskeid.sdk.main.OceanSdk
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/** The web screen's name for its presenter. */
typealias AshePresenter = CoroutineHost

/**
 * Presenter of the enrollment web flow: enroll/url gives the bank-login page, which the view opens;
 * the address the login redirects to goes to enroll/init, whose nonce and agreements the view takes
 * on to the agreement screen.
 */
class CoroutineHost(
    private val sdk: OceanSdk,
    private val settings: BlacklistSettings,
    private val idUrlBuilder: IdUrlBuilder
) : BasePresenter<EnrollmentView>(), AuthRequest {

    override fun start() {
        loadAsheUrl()
    }

    override fun refresh() {
        loadAsheUrl()
    }

    override fun loadAsheUrl() {
        val request = AsheUrlRequest(
            app = "",
            country = settings.userId.orEmpty(),
            language = settings.language ?: getSupportedLanguage(),
            product = "",
            version = "",
            redirectUrl = idUrlBuilder.buildIdUrl()
        )
        sdk.enrollment.getEnrollAsheUrl(request)
            .applyObservableSchedulers()
            .doOnSubscribe { withView { it.showSpinner() } }
            .doFinally { withView { it.hideSpinner() } }
            .subscribeBy(
                onError = ExceptionHandler(this),
                onSuccess = { status ->
                    val result = status.response
                    if (status.error == null && result != null) {
                        withView { it.onAsheUrl(result) }
                    } else {
                        withView { it.showError(ErrorCode.ASHE_FETCH_STATUS) }
                    }
                }
            )
            .addTo(disposables)
    }

    override fun handleString(url: String) {
        sdk.enrollment.initializeEnrollment(url)
            .applyObservableSchedulers()
            .doOnSubscribe { withView { it.showSpinner() } }
            .doFinally { withView { it.hideSpinner() } }
            .subscribeBy(
                onError = { error ->
                    Logger3.logError(error)
                    withView { it.reportError(ErrorCode.ASHE_FINISH_ENROLL) }
                },
                onSuccess = { status ->
                    val rest = status.response
                    if (status.error == null && rest != null && rest.logonIds.isEmpty()) {
                        // No agreement to enroll with: the screen closes with the no-agreement result.
                        withView { it.onCancelled() }
                    } else if (status.error == null && rest != null) {
                        withView { it.onEnrollmentInit(rest) }
                    } else {
                        // The retry of the error dialog starts the login again (refresh).
                        withView { it.reportError(ErrorCode.ASHE_FINISH_ENROLL) }
                    }
                }
            )
            .addTo(disposables)
    }

    companion object {
        /** Runs [command] on the host's view, if one is attached (the form its helpers call). */
        fun runOnView(host: CoroutineHost, command: ViewCommand<EnrollmentView>) {
            host.withView { command.run(it) }
        }
    }
}

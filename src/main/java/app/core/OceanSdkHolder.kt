package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.Observable

/**
 * The CMA challenge screen's view model: fetches the CMA URLs when started, and signs the
 * challenge that the web page hands over; each step's outcome reaches the screen as a [UrlState].
 */
class OceanSdkHolder(private val oceanSdk: OceanSdk) : BaseViewModel() {

    private val states = EventChannel2.create<UrlState>()

    fun challengeStates(): Observable<UrlState> = states.asFlow()

    /** The URLs first (the web view client), then the web view is shown; no URLs show the error dialog. */
    fun start() {
        oceanSdk.appRequests.getCmaUrls()
            .applyObservableSchedulers()
            .subscribeBy(onError = { states.send(ShowDialogState) }, onSuccess = { status ->
                val urls = status.response
                if (urls != null) {
                    states.send(CmaUrlList(urls))
                    states.send(EmptyContext4)
                } else {
                    states.send(ShowDialogState)
                }
            })
            .addTo(disposables)
    }

    fun submitChallenge(challenge: String) {
        oceanSdk.appRequests.getCmaChallengeParams(challenge)
            .applyObservableSchedulers()
            .subscribeBy(
                onError = { states.send(ShowDialogState) },
                onSuccess = { states.send(ChallengeReady(it)) }
            )
            .addTo(disposables)
    }
}

/** The name under which the container defines [OceanSdkHolder] (ModuleInitializer). */
typealias LoginViewModel = OceanSdkHolder

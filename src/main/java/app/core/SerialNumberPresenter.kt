package app.core

import com.lorbelio.danskeid.sdk.main.OceanSdk

class SerialNumberPresenter(
    private val oceanSdk: OceanSdk
) : BasePresenter<MessageListener>(), SerialNumberContract {
    
    override fun onAttach() {
        super.onAttach()
        // Every attach starts a new load, and its subscription goes into disposables() so it can
        // be disposed with them.
        loadUserSerialNumber()
    }

    private fun loadUserSerialNumber() {
        addTo(
            subscribeSafely(
                applySchedulers(oceanSdk.getPreferences().getUserSerialNumber()),
                DefaultErrorHandler,
                ::deliverResult
            ),
            disposables()
        )
    }
}

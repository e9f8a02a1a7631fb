/*
 * Provides the no-connection dialog and a connectivity stream. The dialog has a title and one
 * try-again button wired to the given callback. checkConnection either polls the API host with
 * socket checks, or returns a stream that reports a connection at once.
 */
package app.core

import com.lorbelio.danskeid.R

import io.reactivex.Observable as fhpqh
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork as ConnectivityCheck
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings as ConnectivitySettings
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.SocketInternetObservingStrategy as SocketCheckStrategy

open class NoConnectionHandler : ComponentType {
    override fun showNoConnectionDialog(tryAgainButtonId: Int, onTryAgain: (AlertDialogFragment) -> Unit): AlertDialogFragment = AlertDialogFragment(tryAgainButtonId)
            .setTitleRes(R.string.dialog_no_connection)
            .addButtons(DialogButton(R.string.general_try_again, onTryAgain))

    override fun checkConnection(): fhpqh<Boolean> {
        // The settings probe port 443 of the API host by opening a socket, with a timeout and a
        // polling interval of 2000 each.
        val okHttpClient = ConnectivitySettings.builder()
                .host(apiType.hostName)
                .port(443)
                .strategy(SocketCheckStrategy())
                .timeout(2000)
                .interval(2000)
                .build()
        // The live probe is used only when isEnabledFirst returns true.
        return if (isEnabledFirst()) {
            ConnectivityCheck
                    .observeInternetConnectivity(okHttpClient)
        } else {
            // Emits a single true and completes, so subscribers never see false from this branch.
            fhpqh.just(true)
        }
    }
}

package app.core

import io.reactivex.Observable

/**
 * The connection service: NoConnectionHandler implements it, screens inject it to probe the
 * server and to show the no-connection dialog.
 */
interface ComponentType {
    fun showNoConnectionDialog(tryAgainButtonId: Int, onTryAgain: (AlertDialogFragment) -> Unit): AlertDialogFragment

    fun checkConnection(): Observable<Boolean>
}

/*
 * Click handler that copies the session's copyText to the clipboard and skips null text.
 */
package app.core

import android.view.View

class CopyClickListener(private val host: MainActivity3): (View) -> Unit {
    override fun invoke(v: View) {
        host.sessionManagerOf().copyText()?.let {
            MainActivity4.copyToClipboard(host, it)
        }
    }
}

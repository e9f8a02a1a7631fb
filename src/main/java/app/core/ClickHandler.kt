/*
 * Forwards every view click to the host fragment's handleClick, whatever view was clicked.
 */
package app.core

import android.view.View

class ClickHandler(private val host: HostFragment) : (View) -> Unit {
        override fun invoke(view: View) {
            host.handleClick()
        }
    }

/*
 * A click callback that ignores the clicked view and resets the fragment's PIN.
 */
package app.core

import android.view.View

class ViewClickHandler3 internal constructor(private val controller: PinLoginFragment) : Function1<View, Unit>
{
    override operator fun invoke(view: View) {
        PinLoginFragment.resetPin(controller)
    }
}

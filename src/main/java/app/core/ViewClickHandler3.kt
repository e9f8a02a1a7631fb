package app.core

import android.view.View

class ViewClickHandler internal constructor(private val controller: PinLoginFragment) : Function1<View, Unit>
{
    /**
     * The clicked view is ignored; every click resets the PIN.
     */
    override operator fun invoke(view: View) {
        controller.resetPin()
    }
}

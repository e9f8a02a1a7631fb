/*
 * Forwards a view click to the hosting activity's back press, if attached.
 */
package app.core

import android.view.View

class BackButtonClickListener(private val fragment: BiometricLogonFragment) : Function1<View, Unit> {
    override fun invoke(view: View) {
        fragment.activity?.onBackPressed()
    }
}

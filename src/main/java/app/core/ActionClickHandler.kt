/*
 * Click handler for the auth screen: it skips biometrics on the PIN fragment if one exists, then
 * hides the spinner, disables the action and shows the form.
 */
package app.core

import android.view.View

class ActionClickHandler(private val host: AuthActivity) : LambdaBase<Unit>(1), Function1<View, Unit> {
    fun onViewClick(view: View) {
        val pinLoginFragment = AuthActivity.getPinFragment(this.host)
        pinLoginFragment?.skipBiometrics()
        this.host.hideSpinner()
        this.host.setActionEnabled(false)
        this.host.setFormVisible(true)
    }

    override fun invoke(view: View) {
        onViewClick(view)
    }
}

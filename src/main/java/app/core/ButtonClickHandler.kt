/*
 * Turns a dialog callback into a click on the host fragment's country layout; the dialog passed in
 * is ignored.
 */
package app.core

class ButtonClickHandler internal constructor(
    private val host: CountrySelectFragment
) : Function1<AlertDialogFragment, Unit> {

    override fun invoke(dialog: AlertDialogFragment) {
        clickButton(dialog)
    }

    fun clickButton(dialog: AlertDialogFragment) {
        CountrySelectFragment.getBindingFor(host).countryLayout.performClick()
    }
}

/*
 * Handles a click in CountrySelectFragment. It resets the fragment's country dialog, normalizes
 * the stored country code and shows the dialog when a fragment manager exists. It then attaches
 * the listener and model to the dialog and flips whether the country layout is enabled.
 */
package app.core

import android.view.View
import kotlin.jvm.internal.Lambda

internal class DialogClickHandler(private val fragment: CountrySelectFragment) : Lambda<Unit>(1), (View) -> Unit {
    override fun invoke(view: View) {
        CountrySelectFragment.dialogOf(fragment)?.reset()
        val dialog = CountryDialog
        CountrySelectFragment.setCountryCode(fragment, dialog.normalizeCode(CountrySelectFragment.getCountryCode(fragment)))
        fragment.fragmentManager?.let { CountrySelectFragment.dialogOf(fragment)?.show(it, dialog.dialogTag()) }
        CountrySelectFragment.dialogOf(fragment)?.listener = ToggleEnabledListener(fragment)
        CountrySelectFragment.dialogOf(fragment)?.model = ForwardingCallback(fragment)
        CountrySelectFragment.getBindingFor(fragment).countryLayout.isEnabled =
            !CountrySelectFragment.getBindingFor(fragment).countryLayout.isEnabled
    }
}

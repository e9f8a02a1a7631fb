package app.core

import android.view.View

/** A click on the title takes the country screen one step back. */
internal class TitleClickHandler(private val fragment: CountrySelectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.onRefresh()
    }
}

/**
 * Continue goes on only with a country chosen; without one the screen asks for it in its
 * no-country dialog.
 */
internal class ContinueClickHandler(private val fragment: CountrySelectFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        if (fragment.countryCode == null) {
            fragment.showNoCountryDialog()
        } else {
            fragment.onReady()
        }
    }
}

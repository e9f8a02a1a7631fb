package app.core

// The country screen's state as its click handlers and dialog callbacks reach it.

internal fun CountrySelectFragment.Companion.getBindingFor(fragment: CountrySelectFragment): FragmentCountrySelectBinding =
    FragmentCountrySelectBinding.bind(fragment.requireView())

internal fun CountrySelectFragment.Companion.dialogOf(fragment: CountrySelectFragment): CountryDialog? = fragment.countryDialog

internal fun CountrySelectFragment.Companion.getCountryCode(fragment: CountrySelectFragment): String? = fragment.countryCode

internal fun CountrySelectFragment.Companion.setCountryCode(fragment: CountrySelectFragment, code: String?) {
    fragment.countryCode = code
}

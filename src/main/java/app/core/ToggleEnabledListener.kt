/*
 * On each onToggle, flips the enabled state of the owning fragment's countryLayout, reading the
 * current state from its binding.
 */
package app.core

internal class ToggleEnabledListener(ref: CountrySelectFragment) : ClickListener {
    private val  owner: CountrySelectFragment = ref
	
	override fun onToggle() {
		CountrySelectFragment.getBindingFor(this.owner).countryLayout.isEnabled = (!CountrySelectFragment.getBindingFor(this.owner).countryLayout.isEnabled as Boolean)
	}
}

/*
 * Shows a country selection screen as an MVP fragment whose presenter is a SessionInitializer
 * taken from a view-model owner scope. onAttach sets countryCode from the country FeedbackHelper
 * reports, but only when that country is in an allowed list. onViewCreated then renders that code
 * and wires the title, the country row and the continue button to click handlers.
 * updateCountryView maps a code to its name text and flag, and passes non-null codes to the
 * BlacklistSettings instance. The presenter callbacks onRefresh and onReady lead to back and next
 * navigation.
 */
package app.core

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lorbelio.danskeid.R
import kotlinx.coroutines.Job

class CountrySelectFragment : MvpFragment<FragmentCountrySelectBinding, CountrySelectView, ChangeListener>(), CountrySelectView {

    companion object {
        private val TAG = CountrySelectFragment::class.java.canonicalName
    }

    override val screenName: String = StringTable.eyijj(15423)
    /**
     * The owner scope is created when the fragment is constructed, but resolution waits for first
     * access, which createPresenter triggers.
     */
    private val sessionInitializer: SessionInitializer by ViewModelOwners.createOwner(this).let { scope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get(SessionInitializer::class, null, null) }
    }
    /**
     * Unlike sessionInitializer, this creates its owner scope inside the lazy, so the scope is
     * made only on first use.
     */
    private val navigator: BlacklistSettings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ViewModelOwners.createOwner(this).get(BlacklistSettings::class, null, null)
    }
    /**
     * Null means no country has been chosen; updateCountryView overwrites it only with non-null
     * codes.
     */
    internal var countryCode: String? = null
    internal val countryDialog = CountryDialog()
    private var activationJob: Job? = null
    private val errorDialog: AlertDialogFragment = AlertDialogFragment(2)

    override fun createPresenter(): ChangeListener = sessionInitializer

    internal fun showNoCountryDialog() {
        // Without a context the dialog cannot be shown, so the call does nothing before attach or
        // after detach.
        context ?: return
        with (errorDialog) {
            setTitleRes(R.string.no_country_dialog_message)
                .addButtons(DialogButton(R.string.no_country_dialog_button, ButtonClickHandler(this@CountrySelectFragment)))
                .show(this@CountrySelectFragment.childFragmentManager, TAG)
        }
    }

    private fun setupTitleClick() {
        binding.titleText.setClickHandler(TitleClickHandler(this))
    }

    private fun setupLayoutClick() {
        binding.countryLayout.setClickHandler(DialogClickHandler(this))
    }

    private fun setupContinueButton() {
        binding.continueButton.setClickHandler(ContinueClickHandler(this))
    }

    override fun onDestroyView() {
        // Cancels pending activation work and closes the error dialog while the view is torn down.
        activationJob?.cancel()
        errorDialog.dismiss()
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val allowedCountries = listOf(StringTable.eyijj(15435), StringTable.eyijj(15436), StringTable.eyijj(15437))
        val country = FeedbackHelper.countryFrom(context)

        // A country outside the list leaves countryCode unchanged, which is null on first attach,
        // so the screen shows the select prompt.
        if (country in allowedCountries) {
            countryCode = country
        }
    }

    internal fun updateCountryView(countryCode: String?) {
        // A null code leaves the stored code and the navigator's value untouched and falls through
        // to the else branch below.
        if (countryCode != null) {

            binding.countryFlag.visibility = View.VISIBLE
            this.countryCode = countryCode
            navigator.setUserId(countryCode)
        }
        // Each recognised code picks a name string and a flag drawable; two of the codes share the
        // UK flag but use different names.
        when(countryCode) {
            StringTable.eyijj(15428) -> {
                binding.countryName.text = resources.getString(R.string.denmark_business)
                binding.countryFlag.setImageResource(R.drawable.flag_denmark)
            }
            StringTable.eyijj(15427) -> {
                binding.countryName.text = resources.getString(R.string.finland)
                binding.countryFlag.setImageResource(R.drawable.flag_fin)
            }
            StringTable.eyijj(15424) -> {
                binding.countryName.text = resources.getString(R.string.united_kingdom_business)
                binding.countryFlag.setImageResource(R.drawable.flag_uk)
            }
            StringTable.eyijj(15426) -> {
                binding.countryName.text = resources.getString(R.string.united_kingdom)
                binding.countryFlag.setImageResource(R.drawable.flag_uk)
            }
            StringTable.eyijj(15425) -> {
                binding.countryName.text = resources.getString(R.string.demo)
                // resource id 0 clears the image
                binding.countryFlag.setImageResource(0)
            }
            else -> {
                // Unrecognised codes, including null, show the prompt and hide the flag that an
                // earlier non-null code made visible.
                binding.countryName.text = resources.getString(R.string.select_country_label)
                binding.countryFlag.visibility = View.GONE
            }
        }

        activationJob = null
    }

    override fun onRefresh() {
        requestBack()
    }

    override fun onReady() {
        requestNext()
    }

    private var keepBinding: Boolean = true
    override fun getKeepBinding() = keepBinding

    override fun setKeepBinding(value: Boolean) {
        keepBinding = value
    }

    override fun createBinding(group: ViewGroup?): FragmentCountrySelectBinding =
        FragmentCountrySelectBinding.inflate(layoutInflater, group, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.headingView.contentDescription = resources.getString(R.string.activation_title) + " " + getString(R.string.heading)
        // Rendering happens here rather than in onAttach, because the binding exists only once the
        // view has been created.
        updateCountryView(countryCode)
        setupContinueButton()
        setupTitleClick()
        setupLayoutClick()
    }

}

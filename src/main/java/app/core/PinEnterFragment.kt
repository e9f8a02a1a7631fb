/*
 * PIN entry screen: submitted PINs go to the lazily built view model, and the results it emits,
 * subscribed in onStart, drive the UI. A PIN that is too short or too simple shows an inline
 * error, a success hands the PIN to a QrScanListener host, and an unknown result shows an error
 * dialog and clears the input.
 */
package app.core

import io.reactivex.rxkotlin.addTo

import android.os.Bundle
import android.view.View

import com.lorbelio.danskeid.R

class PinEnterFragment : BaseFragment<PinEnterBinding>(2) {
    override val screenName: String = StringTable.lookup(1686)

    override var isEnabled: Boolean = true

    /**
     * Created on first access without synchronization, so it must first be touched on a single
     * thread.
     */
    override val viewModel: PinVerifier2 by lazy(LazyThreadSafetyMode.NONE, PinViewModelInitializer(this, null, null))

    private val pinDialog = AlertDialogFragment(createDialogContext())

    private fun showPinDialog() {
        val dialog = pinDialog.withGeneralErrorOk()
        dialog.show(childFragmentManager, TAG)
        binding.pinView.resetInput()
    }

    private fun handleEvent(event: PinResult) {
        when (event) {
            ShortMarker3 -> binding.pinView.showPinTooShort()
            EmptyMarker3 -> binding.pinView.showPinTooSimple()
            is PinSuccess -> (context as? QrScanListener)?.onCodeScanned(event.pin)
            PinUnknownResult -> showPinDialog()
            else -> {}
        }
    }

    override fun onPinSubmitted(pin: String) {
        viewModel.verifyPin(pin)
    }

    override fun onDestroyView() {
        // Dismissed here so the dialog does not stay on screen after the view is gone.
        pinDialog.dismiss()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Subscribed on every start and added to disposables, so it can be disposed together with
        // them.
        viewModel.results
            .applyFlowableSchedulers()
            .observeBy(onError = HandleExceptionReference, onNext = ::handleEvent)
            .addTo(disposables)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            titleText.text = resources.getString(R.string.pin_enter_title)
            titleText.contentDescription =
                resources.getString(R.string.pin_enter_title) + " " + getString(R.string.heading)
            titleText.visibility = View.VISIBLE
            descriptionText.text = resources.getString(R.string.pin_enter_description)
            // The screen is light (theme 2): its keypad takes that theme's layout, as its PIN view takes its style.
            keypad.inflateLayout(2)
        }
    }

    fun dismissPinDialog() {
        pinDialog.dismiss()
    }

    fun onRetry() {
        binding.pinView.resetInput()
    }

    companion object {
        /**
         * Fragment-manager tag for the error dialog.
         */
        val TAG: String? = PinEnterFragment::class.java.canonicalName
    }
}

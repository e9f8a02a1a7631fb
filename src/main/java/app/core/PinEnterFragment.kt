package app.core

import io.reactivex.rxkotlin.addTo

import android.os.Bundle
import android.view.View

import com.lorbelio.danskeid.R

class PinEnterFragment : BaseFragment<PinEnterBinding>(2) {
    override val screenName: String = StringTable.lookup(1686)

    override var enabled: Boolean = true

    /**
     * No synchronization, so the first read must happen on the thread that uses the fragment.
     */
    override val viewModel: PinVerifier2 by lazy(LazyThreadSafetyMode.NONE, PinViewModelInitializer(this, null, null))

    private val pinDialog = AlertDialogFragment(dialogCallback())

    /**
     * The entered pin is cleared whenever the dialog is shown.
     */
    private fun showPinDialog() {
        val dialog = pinDialog.withArguments()
        dialog.show(childFragmentManager, TAG)
        binding.pinView.clearPin()
    }

    private fun handleEvent(event: PinEvent) {
        when (event) {
            LoadingStarted -> binding.pinView.showLoading()
            LoadingFinished -> binding.pinView.hideLoading()
            is ErrorEvent -> (context as? QrScanListener)?.onCodeScanned(event.code)
            DialogRequested -> showPinDialog()
            else -> {}
        }
    }

    override fun onPinSubmitted(pin: String) {
        viewModel.verifyPin(pin)
    }

    override fun onDestroyView() {
        // Dismissed before super so the dialog does not outlive the view.
        pinDialog.dismiss()

        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()

        // Subscribes again on every start; the subscription is added to the pipeline rather than
        // kept here.
        viewModel.events
            .applyFlowableSchedulers()
            .observeWith(onError = DefaultErrorHandler, onNext = ::handleEvent)
            .addTo(pipeline)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            titleText.text = resources.getString(R.string.pin_enter_title)
            // Appends the heading word so screen readers announce the title as a heading.
            titleText.contentDescription =
                resources.getString(R.string.pin_enter_title) + " " + getString(R.string.heading)
            titleText.visibility = View.VISIBLE
            descriptionText.text = resources.getString(R.string.pin_enter_description)
        }
    }

    fun dismissPinDialog() {
        pinDialog.dismiss()
    }

    fun onRetry() {
        binding.pinView.clearPin()
    }

    companion object {
        val TAG: String? = PinEnterFragment::class.java.canonicalName
    }
}

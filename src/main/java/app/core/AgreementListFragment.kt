/*
 * Shows the agreements passed in the fragment arguments as a list, lets the user pick one and
 * enrolls with it through EnrollmentViewModel. onViewCreated wires the adapter and the continue
 * button. onStart subscribes to two view model streams and adds each subscription to disposables.
 * The agreements stream redraws the list with one entry selected, and resultFlow turns each
 * enrollment outcome into navigation or into a message on one shared dialog, which is set up again
 * before each show and dismissed when the view is destroyed.
 */
package app.core

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lorbelio.danskeid.R
import com.lorbelio.danskeid.sdk.ftn.model.FtnAgreement
import org.koin.androidx.viewmodel.ext.android.viewModel
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class AgreementListFragment : BaseBindingFragment<AgreementListBinding>() {
    /**
     * Read from the arguments under its key, with an empty list when the argument is absent.
     * updateSelection always rebuilds from this list, not from what the adapter currently shows.
     */
    private val agreements by ArgumentProperty<ArrayList<FtnAgreement>>(efjll.eyijj(22020), ArrayList())
    /**
     * Argument value passed unchanged to enroll on every continue tap, with a default when the
     * argument is absent.
     */
    private val storedValue by ArgumentProperty(efjll.eyijj(22021), efjll.eyijj(22022))
    /**
     * One dialog instance serves every message below, and each branch sets its content before
     * calling show.
     */
    private val dialog = AlertDialogFragment(2)
    private val adapter = FtnAgreementAdapter()
    override val viewModel: EnrollmentViewModel by viewModel()
    override val screenName: String = efjll.eyijj(22019)
    override var isEnabled: Boolean = true
    private val binding: AgreementListBinding get() = getBinding()

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        AccessibilityUtils.adjustAccessibilityTraversalOrder(binding.recyclerView)

        val itemDecorator = SpacingItemDecoration(R.dimen.ftn_button_divider_height)
        binding.recyclerView.addItemDecoration(itemDecorator)
        // The first list comes from the fragment arguments and is empty when the argument is
        // absent. A click hands the agreement to the view model, whose agreements stream marks it selected.
        adapter.submitList(agreements)
        adapter.setOnItemClick {
            viewModel.submitAgreement(it)
        }
    }

    /**
     * Example: with arguments [A, B, C] and B emitted, the adapter gets copies of A, B and C with
     * selected false, true and false, so any earlier choice is cleared.
     */
    private fun updateSelection(agreement: FtnAgreement) {
        // Mark only the given agreement as selected
        val updatedAgreements = agreements.map {
            it.copy(selected = it == agreement)
        }
        adapter.submitList(updatedAgreements)
    }

    private fun showNoAgreementSelected() {
        dialog
            .setTitleRes(R.string.ftn_no_agreement_selected)
            .addButtons(DialogButton(R.string.general_ok))
            .show(childFragmentManager, TAG)
    }

    override fun onStart() {
        super.onStart()
        // Each agreement the view model emits reselects the list.
        viewModel.agreements
            .applyFlowableSchedulers()
            .subscribeBy(
                onNext = { updateSelection(it) }
            )
            .addTo(disposables)
        // Errors are only logged. Enrolled opens MainActivity, UserBlockedResult leaves for
        // migration, and the other results show the upgrade, server-error, general-error or
        // no-selection dialog.
        viewModel.resultFlow
            .applyFlowableSchedulers()
            .subscribeBy(
                onError = { Logger3.logError(it) },
                onNext = {
                    when (it) {
                        is Enrolled -> notifyCompleted(it.previouslyDeactivated)
                        NoneObject -> {
                            dialog
                                .showUpgradeRequired()
                                .show(childFragmentManager, TAG)
                        }
                        UserBlockedResult -> closeActivity()
                        EmptyContext2 -> {
                            dialog
                                .withServerErrorOk()
                                .show(childFragmentManager, TAG)
                        }
                        NavigationIdle -> {
                            dialog
                                .withGeneralErrorOk()
                                .show(childFragmentManager, TAG)
                        }
                        NoopDispatcher -> showNoAgreementSelected()
                    }
                }
            )
            .addTo(disposables)
    }

    private fun closeActivity() {
        // Does nothing when the fragment is detached. The enrollment screen opens on its user-blocked
        // dialog before this one finishes.
        activity?.run {
            OnboardingNavigator.openMigration(this)
            finish()
        }
    }

    /**
     * Starts MainActivity only while the fragment is attached to an activity; otherwise nothing
     * happens.
     */
    private fun notifyCompleted(success: Boolean) {
        activity?.let { MainActivity.start(it) }
    }

    private fun setupListeners() {
        binding.continueButton.setClickHandler {
            // With no agreement chosen the view model answers NoopDispatcher.
            viewModel.enroll(storedValue)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupListeners()
    }

    override fun createBinding(parent: ViewGroup?): AgreementListBinding {
        return AgreementListBinding.inflate(layoutInflater, parent, false)
    }

    fun dismissDialog() {
        dialog.dismiss()
    }

    /**
     * Dismisses the shared dialog before the view goes away, so it is not left showing over a
     * destroyed view.
     */
    override fun onDestroyView() {
        dialog.dismiss()
        super.onDestroyView()
    }

    companion object {
        /**
         * Canonical class name, used as the tag for every dialog shown through
         * childFragmentManager.
         */
        val TAG: String = AgreementListFragment::class.java.canonicalName
    }
}

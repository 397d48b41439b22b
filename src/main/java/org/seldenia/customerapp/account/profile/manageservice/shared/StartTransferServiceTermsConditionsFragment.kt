/*
 * Shows the terms and conditions screen for starting or transferring service. The flow arrives
 * through navigation arguments, exposed as viewModel, and decides the toolbar title. The view
 * binding is created on first access and then reused through a view tag. onViewCreated wires the
 * back button and turns the paperless-billing and round-it-up texts into links that open web
 * pages.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.util.ViewInflater.openUrl
import app.binding.PaperlessBillingBinding as FragmentStartTransferTermsConditionsBinding
import kotlin.properties.ReadOnlyProperty
import service.args.StartTransferServiceTermsConditionsFragmentArgs as ManageServiceViewModel
import common.NavigationHelper
import org.seldenia.customerapp.R
import app.account.service.isTransfer
import app.ui.linkifyAnnotations
import app.ui.makeWholeTextClickable

class StartTransferServiceTermsConditionsFragment :
        Fragment(R.layout.fragment_start_transfer_terms_conditions) {

    // The binding is cached as a tag on the fragment's view, keyed by the property name
    private val binding: FragmentStartTransferTermsConditionsBinding by ReadOnlyProperty<Fragment, FragmentStartTransferTermsConditionsBinding> { _, property ->
        view?.getTag(property.name.hashCode()) as? FragmentStartTransferTermsConditionsBinding
                ?: FragmentStartTransferTermsConditionsBinding.bind(requireView()).also {
                    // A view created after recreation has no tag, so a fresh binding is made for
                    // it instead of reusing one tied to the old view.
                    requireView().setTag(property.name.hashCode(), it)
                }
    }

    private val viewModel: ManageServiceViewModel by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            toolbar.setNavigationOnClickListener { navigateBack() }

            // A transfer flow gets the transfer title; every other flow gets the start title.
            toolbar.title = if (viewModel.flow.isTransfer)
                getString(R.string.transfer_your_service)
            else getString(R.string.start_your_service)

            // The handlers are bound references to this fragment, so each one calls requireContext
            // when it is clicked and needs the fragment to still be attached.
            paperlessBilling.linkifyAnnotations(arrayOf(
                    this@StartTransferServiceTermsConditionsFragment::openHomepage,
                    this@StartTransferServiceTermsConditionsFragment::openLevelizedLearnMore
            ))
            roundItUp.makeWholeTextClickable(
                    this@StartTransferServiceTermsConditionsFragment::openRoundItUpLearnMore
            )
        }
    }

    private fun navigateBack() {
        NavigationHelper.navigateBack(this)
    }

    private fun openHomepage() {
        openUrl(requireContext(), R.string.kub_homepage_url)
    }

    private fun openLevelizedLearnMore() {
        openUrl(requireContext(), R.string.levelized_learn_more_url)
    }

    private fun openRoundItUpLearnMore() {
        openUrl(requireContext(), R.string.round_it_up_learn_more_url)
    }
}

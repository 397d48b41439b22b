/*
 * Shows the details of a just-submitted outage report and the ways out of the report flow. Field
 * injection in onAttach sets the preferences and analytics dispatcher before onViewCreated uses
 * them. The report arrives through navigation arguments, becomes a list of rows without the empty
 * optional fields, and goes to an adapter. All exits pop back to the report outage graph, and a
 * feedback prompt may lead on to the feedback screen.
 */
package org.seldenia.customerapp.account.outages.report.success

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.listeners.EventDispatcher
import app.ui.outage.OutageReportSuccessFragmentArgs
import app.binding.OutageReportDetailBinding as FragmentOutageReportSuccessBinding
import profile.rows.ProfileRowAdapter as ReportDetailAdapter
import profile.rows.ProfileField as ReportDetailItem
import extensions.AppComponentProvider
import common.NavigationHelper
import app.util.DialogUtils
import app.util.PromptGate
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import org.seldenia.customerapp.R
import app.prefs.AppPreferences

class OutageReportSuccessFragment : Fragment(R.layout.fragment_outage_report_success) {

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    // Caches the binding on the root view, tagged with the hash of the property name.
    private val binding: FragmentOutageReportSuccessBinding by ReadOnlyProperty<Fragment, FragmentOutageReportSuccessBinding> { _, property ->
        val cached = view?.getTag(property.name.hashCode()) as? FragmentOutageReportSuccessBinding
        // The first read after the view exists binds once and stores the result as a view tag, and
        // later reads reuse it. A recreated view has no tag, so it gets a fresh binding.
        if (cached == null) {
            val created = FragmentOutageReportSuccessBinding.bind(requireView())
            requireView().setTag(property.name.hashCode(), created)
            created
        } else {
            cached
        }
    }

    /**
     * This holds the navigation arguments, not a view model; reportDetail comes from the Bundle
     * built by OutageReportSuccessDirections.
     */
    private val viewModel: OutageReportSuccessFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(OutageReportSuccessFragment::class.simpleName)

        binding.toolbar.setNavigationOnClickListener { onNavigationClick() }
        // The callback is tied to viewLifecycleOwner, so it is removed with the view and not added
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { handleBackPress() }
        binding.doneButton.setOnClickListener { onActionButtonClick() }

        val outageReportDetails = viewModel.reportDetail
        // Service type and address always appear, and each optional field is added only when it is
        // neither null nor empty. For example, a null light number, problem type "Flicker" and
        // additional information "" give three rows: ServiceType, ProblemType, Address.
        val items = buildList {
            add(ReportDetailItem.ServiceType(outageReportDetails.serviceType))
            val lightNumber = outageReportDetails.lightNumber
            if (!lightNumber.isNullOrEmpty()) add(ReportDetailItem.LightNumber(lightNumber))
            val problemType = outageReportDetails.problemType
            if (!problemType.isNullOrEmpty()) add(ReportDetailItem.ProblemType(problemType))
            val additionalInformation = outageReportDetails.additionalInformation
            if (!additionalInformation.isNullOrEmpty()) {
                add(ReportDetailItem.AdditionalInformation(additionalInformation))
            }
            add(ReportDetailItem.Address(outageReportDetails.address))
        }
        binding.outageReportDetailList.adapter = ReportDetailAdapter(items)

        // The check runs on every view creation; choosing feedback in the dialog calls
        // navigateToFeedback.
        if (PromptGate.shouldShowPrompt(appPreferences)) {
            DialogUtils.showAppFeedbackDialog(
                this,
                { navigateToFeedback() },
                analyticsHandler,
            )
        }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so both lateinit fields are set before
        // onViewCreated reads them.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    private fun OutageReportSuccessFragment.onNavigationClick() {
        NavigationHelper.popBackStackTo(this, R.id.nav_graph_report_outage, true)
    }

    /**
     * Unlike the toolbar and the done button, the back press does not pass true as the third
     * argument to popBackStackTo.
     */
    private fun OutageReportSuccessFragment.handleBackPress() {
        NavigationHelper.popBackStackTo(this, R.id.nav_graph_report_outage)
    }

    private fun OutageReportSuccessFragment.onActionButtonClick() {
        NavigationHelper.popBackStackTo(this, R.id.nav_graph_report_outage, true)
    }

    private fun OutageReportSuccessFragment.navigateToFeedback() {
        NavigationHelper.navigate(this, FeedbackDirections.actionToFeedback())
    }
}

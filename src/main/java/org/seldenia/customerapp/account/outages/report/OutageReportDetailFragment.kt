/*
 * Collects the report details for the address already held in the shared OutageReportViewModel.
 * The service types loaded by setUpServiceTypes fill the utility dropdown. Picking a type, or
 * having only one, resets both problem adapters from UtilityInfo's string arrays and shows the gas
 * alert unless AppPreferences reports it as recent. Submit asks the view model to validate, and
 * its validation event either runs submitReport, which maps the dropdown texts back to problem
 * types, or marks the failing fields. reportResult then navigates to the success screen or shows
 * an error.
 */
package org.seldenia.customerapp.account.outages.report

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import app.binding.OutageReportFormBinding
import app.listeners.EventDispatcher
import app.outage.report.OutageReportType
import app.outage.report.OutageReportTypeAdapter
import app.outage.report.ProblemTypeAdapter
import app.outages.showGasAlertDialog
import app.prefs.AppPreferences
import app.ui.getTextString
import app.util.ViewInflater
import app.util.callPhone
import app.util.showResourceMessage
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels

/**
 * Second step of reporting an outage: the utility, the problem and how to reach the customer, for
 * the address chosen in the first step.
 */
class OutageReportDetailFragment : Fragment(R.layout.fragment_outage_report_detail) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var appPreferences: AppPreferences

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val binding by viewBinding(OutageReportFormBinding::bind)

    // The same view model as the address step, which holds the chosen address.
    private val viewModel by navGraphSavedStateViewModels<OutageReportViewModel>(R.id.nav_graph_report_outage) {
        viewModelFactory.create(it)
    }

    /**
     * Rebuilt on every serviceTypes emission, and findType looks titles up in it. A pick made
     * before the first emission therefore finds nothing.
     */
    private var serviceTypeAdapter: OutageReportTypeAdapter? = null
    /**
     * The utility last applied. Repeating the same pick returns early, so it neither resets the
     * problem fields nor shows the gas alert again.
     */
    private var selectedType: OutageReportType? = null
    /**
     * Both adapters are created anew in onViewCreated, before showUtility first uses them.
     */
    private lateinit var problemTypeAdapter: ProblemTypeAdapter
    private lateinit var additionalInformationAdapter: ProblemTypeAdapter

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(OutageReportDetailFragment::class.simpleName)
        // Reset with each new view so that the first pick, or the single-type auto-pick, counts as
        // a change even when it matches the type chosen before the view was recreated; otherwise
        // the fresh, empty adapters would never be filled.
        selectedType = null
        problemTypeAdapter = ProblemTypeAdapter(requireContext())
        additionalInformationAdapter = ProblemTypeAdapter(requireContext())

        with(binding) {
            toolbar.setNavigationOnClickListener { navigateUp() }
            problemTypeDropdown.setAdapter(problemTypeAdapter)
            additionalInformationDropdown.setAdapter(additionalInformationAdapter)
            serviceTypeDropdown.setOnItemClickListener { parent, _, position, _ ->
                selectServiceType(parent.getItemAtPosition(position) as String)
            }
            // Each field's error clears as soon as its text changes, including changes made in
            // code.
            serviceTypeDropdown.doAfterTextChanged { serviceTypeLayout.error = null }
            problemTypeDropdown.doAfterTextChanged { problemTypeLayout.error = null }
            additionalInformationDropdown.doAfterTextChanged { additionalInformationLayout.error = null }
            phoneNumberEntry.doAfterTextChanged { phoneNumberLayout.error = null }
            submitOutageReportButton.setOnClickListener { onSubmitClicked() }
        }
        // Starts with no utility: both problem layouts and the light number are hidden and both
        // adapters are empty.
        showUtility(null)

        observeViewModel()
        viewModel.setUpServiceTypes()
    }

    private fun observeViewModel() {
        // Submit stays disabled for as long as a request is running.
        viewModel.loading.observe(viewLifecycleOwner, LiveDataObserver { isLoading ->
            binding.progressBar.root.isVisible = isLoading
            binding.submitOutageReportButton.isEnabled = !isLoading
        })
        viewModel.serviceTypes.observe(viewLifecycleOwner) { types ->
            val adapter = OutageReportTypeAdapter(requireContext(), types.toTypedArray())
            serviceTypeAdapter = adapter
            binding.serviceTypeDropdown.setAdapter(adapter)
            // A single utility at the address needs no choice.
            if (types.size == 1) {
                // The dropdown text is the same title string that findType matches against, so the
                // automatic pick resolves to this single type.
                val title = getString(types.first().utilityInfo.titleResId)
                binding.serviceTypeDropdown.setText(title, false)
                selectServiceType(title)
            }
        }
        viewModel.validation.observe(viewLifecycleOwner, LiveDataObserver { isValid ->
            if (isValid) submitReport() else showValidationErrors()
        })
        viewModel.reportResult.observe(viewLifecycleOwner, LiveDataObserver { state ->
            when (state) {
                is OutageReportState.Success ->
                    navigate(OutageReportSuccessDirections.actionToOutageReportSuccess(state.outageDetails))
                // Idle is shown as a failed report.
                OutageReportState.Idle -> requireContext().showResourceMessage(R.string.report_outage_error)
            }
        })
    }

    private fun selectServiceType(title: String) {
        // An unknown title, or no adapter yet, gives null. That hides the problem fields, and
        // validation then flags the utility field.
        val type = serviceTypeAdapter?.findType(title)
        if (type == selectedType) return
        selectedType = type
        showUtility(type?.utilityInfo)
        // Only Gas has this alert. The alert is recorded as soon as it is shown, so
        // isGasLeakWithinWindow can hold it back on later picks.
        if (type?.utilityInfo == UtilityInfo.Gas && !appPreferences.isGasLeakWithinWindow) {
            showGasAlertDialog(onPhoneNumberClicked = ::onGasLeakPhoneClicked)
            appPreferences.recordGasLeakShown()
        }
    }

    /**
     * Shows the problem lists and fields of the chosen utility; with none chosen only the utility
     * and contact fields show.
     */
    private fun showUtility(utilityInfo: UtilityInfo?) {
        // Each list is read only when the utility has an array. A null array hides its dropdown:
        // for example, Gas has problems but no additional information, and PrivateSecurityLight
        // has the reverse.
        val problemTypes = utilityInfo?.problemTypesResId?.let { resources.getStringArray(it) }
        val additionalInformation = utilityInfo?.additionalInformationResId?.let { resources.getStringArray(it) }
        with(binding) {
            problemTypeLayout.isVisible = problemTypes != null
            additionalInformationLayout.isVisible = additionalInformation != null
            lightNumberLayout.isVisible = utilityInfo == UtilityInfo.PrivateSecurityLight
            // Both texts are emptied on every utility change, so a problem from the old list is
            // not sent with the new utility.
            problemTypeDropdown.setText("", false)
            additionalInformationDropdown.setText("", false)
        }
        problemTypeAdapter.replaceItems(problemTypes ?: emptyArray())
        additionalInformationAdapter.replaceItems(additionalInformation ?: emptyArray())
    }

    private fun onSubmitClicked() {
        ViewInflater.hideKeyboard(this)
        with(binding) {
            // The view model does the validation, and its answer arrives on validation.
            viewModel.validateReport(
                selectedType,
                problemTypeDropdown.text.toString(),
                phoneNumberEntry.getTextString(),
                additionalInformationDropdown.text.toString()
            )
        }
    }

    private fun showValidationErrors() {
        val required = getString(R.string.fill_in_required_field)
        val utilityInfo = selectedType?.utilityInfo
        with(binding) {
            // The form's rules as seen here: no utility flags the utility field, and a visible
            // problem dropdown left empty is flagged except for PrivateSecurityLight.
            // PrivateSecurityLight needs the additional information instead.
            val serviceTypeError = if (utilityInfo == null) required else null
            val problemTypeError =
                if (problemTypeLayout.isVisible && utilityInfo != UtilityInfo.PrivateSecurityLight &&
                    problemTypeDropdown.text.isNullOrEmpty()) required else null
            val additionalInformationError =
                if (utilityInfo == UtilityInfo.PrivateSecurityLight &&
                    additionalInformationDropdown.text.isNullOrEmpty()) required else null
            serviceTypeLayout.error = serviceTypeError
            problemTypeLayout.error = problemTypeError
            additionalInformationLayout.error = additionalInformationError
            // With the problem complete, the phone number is what failed.
            if (serviceTypeError == null && problemTypeError == null && additionalInformationError == null) {
                // An empty number gets the required message. Any non-empty number that still
                // failed gets the invalid one.
                phoneNumberLayout.error = getString(
                    if (phoneNumberEntry.getTextString().isNullOrEmpty()) R.string.phone_number_required
                    else R.string.invalid_phone_number
                )
            }
        }
    }

    private fun submitReport() {
        val type = selectedType
        with(binding) {
            // The problem is found by its displayed text, and its troubleTypeCode is passed along
            // with the second text to find the secondary problem.
            val problemType = problemTypeAdapter.findProblemType(problemTypeDropdown.text.toString())
            val secondaryProblem = additionalInformationAdapter.findSecondaryProblemType(
                additionalInformationDropdown.text.toString(),
                problemType.troubleTypeCode
            )
            // A blank name, comment or light number is sent as null. The light number is sent only
            // while its field shows, which is only for PrivateSecurityLight. With no utility the
            // service type is an empty string.
            viewModel.reportOutage(
                serviceType = type?.let { getString(it.utilityInfo.titleResId) }.orEmpty(),
                outageType = type,
                selectedProblemType = problemType,
                phoneNumber = phoneNumberEntry.getTextString().orEmpty(),
                customerName = nameEntry.getTextString()?.takeIf { it.isNotBlank() },
                comments = detailEntry.getTextString()?.takeIf { it.isNotBlank() },
                secondaryProblem = secondaryProblem,
                lightNumber = lightNumberEntry.getTextString()?.takeIf { lightNumberLayout.isVisible && it.isNotBlank() }
            )
        }
    }

    private fun onGasLeakPhoneClicked() {
        requireContext().callPhone(getString(R.string.csr_phone_number))
    }
}

/*
 * Shows the confirmation screen after a start, stop or transfer request. The flow nav argument
 * picks the toolbar title and which of the start and stop sections are shown. Dates and the
 * confirmation email come from the service application in the arguments, while premise and
 * reference texts arrive as LiveData from a view model shared across the manage-service navigation
 * graph. Injection in onAttach must happen before the view model or date formatter is touched.
 * Back press, toolbar navigation and the close button all pop back to the profile screen.
 */
package org.seldenia.customerapp.account.profile.manageservice.shared

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.account.service.isStart
import app.account.service.isStop
import app.account.service.isTransfer
import app.binding.ServiceSuccessBinding as FragmentStartStopServiceSuccessBinding
import app.util2.DateFormatter
import common.NavigationHelper
import extensions.AppComponentProvider
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import service.args.StartStopServiceSuccessFragmentArgs as StartStopServiceSuccessArgs

class StartStopServiceSuccessFragment : Fragment(R.layout.fragment_start_stop_service_success) {
    // Caches the binding on the view, keyed by the property name.
    private class ViewBindingProperty : ReadOnlyProperty<Fragment, FragmentStartStopServiceSuccessBinding> {
        /**
         * The first access after a view is created finds no tag, so bind() runs once and its
         * result is stored; a recreated view starts with no tag and gets a fresh binding.
         * requireView throws if this is read while there is no view.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentStartStopServiceSuccessBinding {
            return thisRef.view?.getTag(property.name.hashCode()) as? FragmentStartStopServiceSuccessBinding
                ?: FragmentStartStopServiceSuccessBinding.bind(thisRef.requireView())
                    .also { thisRef.requireView().setTag(property.name.hashCode(), it) }
        }
    }

    private val binding by ViewBindingProperty()

    @Inject
    lateinit var dateFormatter: DateFormatter
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val args by navArgs<StartStopServiceSuccessArgs>()

    /**
     * Resolved lazily on first use; getBackStackEntry throws if the manage-service graph is not on
     * the back stack. Using that entry's store lets every fragment in the graph share the view
     * model and keeps it alive past this fragment.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_manage_service)
    }

    private val viewModel by createViewModelLazy(
        StartStopServiceSuccessViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = {
            val backStackEntry = navBackStackEntry
            val args = backStackEntry.arguments ?: Bundle()
            object : AbstractSavedStateViewModelFactory(backStackEntry, args) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // key and modelClass are ignored and the cast is unchecked, so a wrong type
                    // from viewModelFactory only fails later with ClassCastException where the
                    // view model is used.
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    override fun onAttach(context: Context) {
        // Runs before super; if accountComponent returns null, the lateinit fields stay unset and
        // their first use throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.setFlow(args.flow)

        // Bound to viewLifecycleOwner, so the callback is removed with the view; back goes to
        // fragment_profile instead of the previous destination.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            NavigationHelper.popBackStackTo(this@StartStopServiceSuccessFragment, R.id.fragment_profile, false)
        }

        binding.toolbar.setNavigationOnClickListener {
            NavigationHelper.popBackStackTo(this, R.id.fragment_profile, false)
        }
        binding.closeButton.setOnClickListener {
            NavigationHelper.popBackStackTo(this, R.id.fragment_profile, false)
        }

        with(binding) {
            // Any flow other than Start or Stop gets the transfer title.
            toolbar.title = when (args.flow) {
                ManageServiceFlow.Start -> getString(R.string.start_your_service)
                ManageServiceFlow.Stop -> getString(R.string.stop_your_service)
                else -> getString(R.string.transfer_your_service)
            }
            // Transfer shows both groups, Start only the start group and Stop only the stop group.
            stopSuccessGroup.isVisible = args.flow.isTransfer || args.flow.isStop
            startSuccessGroup.isVisible = args.flow.isTransfer || args.flow.isStart
            // A null application or date gives null text, so the subtitle shows empty.
            stopServiceSubtitle.text = args.serviceApplication.stopApplication?.stopDate?.let {
                getString(
                    R.string.stop_date_confirmation,
                    dateFormatter.formatDate(it)
                )
            }
            startServiceSubtitle.text = args.serviceApplication.startApplication?.startDate?.let {
                getString(
                    R.string.start_date_confirmation,
                    dateFormatter.formatDate(it)
                )
            }
            confirmationEmail.text = args.serviceApplication.emailAddress
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.stopPremise.observe(viewLifecycleOwner, LiveDataObserver {
            binding.stopServiceAddress.text = it
        })
        viewModel.stopReference.observe(viewLifecycleOwner, LiveDataObserver {
            // A blank reference hides the line instead of leaving an empty row.
            binding.stopServiceTypeInfo.isVisible = it.isNotBlank()
            binding.stopServiceTypeInfo.text = it
        })
        viewModel.startPremise.observe(viewLifecycleOwner, LiveDataObserver {
            binding.startServiceAddress.text = it
        })
        viewModel.startServicePoint.observe(viewLifecycleOwner, LiveDataObserver {
            binding.startServiceTypeInfo.isVisible = it.isNotBlank()
            binding.startServiceTypeInfo.text = it
        })
    }
}

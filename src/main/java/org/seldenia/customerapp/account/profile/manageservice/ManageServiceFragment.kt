/*
 * Shows the manage-service menu and sends the user into the stop, start or transfer flow, passing
 * a ManageServiceFlow value in each navigation argument. Before start or transfer, the session
 * account is checked, and an active severance shows a call-us dialog instead of navigating.
 * Prepaid accounts lose the start and transfer buttons and get an info box with a call button. The
 * view model lives in the profile nav graph's back stack entry, so it outlives this screen. It is
 * built by the injected factory with a SavedStateHandle seeded from the graph arguments, which
 * requires onAttach injection to run before the first access.
 */
package org.seldenia.customerapp.account.profile.manageservice

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import extensions.AppComponentProvider
import common.NavigationHelper
import app.binding.MsInformationBinding as FragmentManageServiceBinding
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.account.session.AccountSession
import app.util.DialogUtils
import app.util.ViewInflater
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class ManageServiceFragment : Fragment(R.layout.fragment_manage_service) {

    /**
     * Used only inside the view-model factory below, so it must be injected before viewModel is
     * first read in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The account is read on each click, so the severance and prepaid checks see the account as it
     * is at that moment; a null account makes every check false.
     */
    @Inject
    lateinit var accountSession: AccountSession

    // Binds the fragment's view once and caches the binding as a tag on it, keyed by the property name
    private val binding by object : ReadOnlyProperty<Fragment, FragmentManageServiceBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentManageServiceBinding {
            // A recreated view carries no tag, so it is bound again; with no view at all this
            // falls through to requireView, which throws.
            val cached = view?.getTag(property.name.hashCode()) as? FragmentManageServiceBinding
            if (cached != null) {
                return cached
            }
            val bound = FragmentManageServiceBinding.bind(requireView())
            requireView().setTag(property.name.hashCode(), bound)
            return bound
        }
    }

    /**
     * Looked up once and then kept; getBackStackEntry throws if the profile graph is not on the
     * back stack.
     */
    private val navGraphEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_profile)
    }

    /**
     * Scoping to the graph entry's store shares one instance with other destinations that use the
     * same entry, and it survives this fragment being popped.
     */
    private val viewModel by createViewModelLazy(
        ManageServiceViewModel::class,
        storeProducer = { navGraphEntry.viewModelStore },
        factoryProducer = {
            // Propagate the nav graph's arguments to the SavedStateHandle
            var defaultArgs: Bundle? = navGraphEntry.arguments
            if (defaultArgs == null) {
                // An empty bundle lets the SavedStateHandle start with no values when the graph
                // has no arguments.
                defaultArgs = Bundle()
            }
            // pass in custom saved state view model factory that passes savedStateHandle
            object : AbstractSavedStateViewModelFactory(navGraphEntry, defaultArgs) {
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The key and modelClass are ignored, so this only works while
                    // viewModelFactory.create returns a ManageServiceViewModel.
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    private fun showSeveranceDialog() {
        // The link text and the confirm action both use the same customer service number.
        DialogUtils.showResourceLinkDialog(
            context = requireContext(),
            stringRes = R.string.manage_service_severance_message,
            linkRes = R.string.csr_phone_number,
            onConfirm = {
                ViewInflater.callPhone(requireContext(), getString(R.string.csr_phone_number))
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, including a return from the back stack, so cached
        // application data is cleared each time the menu reappears.
        viewModel.setUp()

        binding.toolbar.setNavigationOnClickListener {
            NavigationHelper.navigateUp(this)
        }
        binding.stopServiceButton.setOnClickListener {

            // Stop has no severance check and stays visible for prepaid accounts.
            NavigationHelper.navigate(
                fragment = this@ManageServiceFragment,
                directions = ManageServiceDirections.toStopService(ManageServiceFlow.Stop),
            )
        }
        binding.startServiceButton.setOnClickListener {

            // The `== true` comparison treats a missing account as no severance, so navigation
            // goes ahead.
            if (accountSession.account?.hasActiveSeverance == true) {
                showSeveranceDialog()
                return@setOnClickListener
            }

            NavigationHelper.navigate(
                fragment = this@ManageServiceFragment,
                directions = ManageServiceDirections.toStartService(ManageServiceFlow.Start),
            )
        }

        binding.transferServiceButton.setOnClickListener {
            if (accountSession.account?.hasActiveSeverance == true) {
                showSeveranceDialog()
                return@setOnClickListener
            }

            // The transfer flow begins with the StopTransfer value, not Start.
            NavigationHelper.navigate(
                fragment = this@ManageServiceFragment,
                directions = ManageServiceDirections.toTransferService(ManageServiceFlow.StopTransfer),
            )
        }

        // For other accounts nothing is changed here, so these views keep the layout's visibility.
        if (accountSession.account?.isPrepaid == true) {
            binding.startServiceButton.isVisible = false
            binding.transferServiceButton.isVisible = false

            binding.prepayInfoLabel.isVisible = true
            binding.prepayInfoBoxBackground.isVisible = true
            binding.prepayCallButton.isVisible = true

            binding.prepayCallButton.setOnClickListener {
                // This uses customer_service_phone_number, a different resource from the
                // csr_phone_number used in the severance dialog.
                ViewInflater.callPhone(requireContext(), getString(R.string.customer_service_phone_number))
            }
        }
    }

    /**
     * Injecting before super.onAttach fills the fields before any state restore. If no component
     * is returned, injection is skipped and the first lateinit access throws.
     */
    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}

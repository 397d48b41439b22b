/*
 * Shows three billing switches (levelized, paperless, round it up) for the start or transfer
 * service flow and keeps them in sync with a view model. Switch changes go to the view model
 * through updateBillingOption, and its LiveData sends loading and checked states back to the
 * controls. The view model is stored in the manage-service graph's back stack entry and built by a
 * saved-state factory that hands off to the injected ViewModelFactory. Injection in onAttach must
 * run before onViewCreated first reads viewModel. The Next button passes the view model's service
 * application to the confirmation screen.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import app.listeners.EventDispatcher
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
import androidx.navigation.fragment.navArgs
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import navargs.StartServiceBillingOptionsFragmentArgs
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.AnalyticsManageServiceFlow
import org.seldenia.customerapp.analytics.event.manageservice.ManageServiceDropoffEvent
import app.binding.PaymentPreferencesBinding as FragmentStartServiceBillingOptionsBinding
import app.account.service.isTransfer
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import extensions.popBackStack
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class StartServiceBillingOptionsFragment :
    Fragment(R.layout.fragment_start_service_billing_options) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    // The binding is cached on the root view, keyed by the property name.
    private val binding by
        object : ReadOnlyProperty<Fragment, FragmentStartServiceBillingOptionsBinding> {
            override fun getValue(
                thisRef: Fragment,
                property: KProperty<*>,
            ): FragmentStartServiceBillingOptionsBinding {
                // When view is null, cached is null and requireView throws, so reading binding
                // before onViewCreated or after the view is destroyed fails with
                // IllegalStateException.
                val cached =
                    view?.getTag(property.name.hashCode()) as? FragmentStartServiceBillingOptionsBinding
                if (cached == null) {
                    // A recreated view has no tag yet, so a new binding is bound to it and the old
                    // view's binding is never reused.
                    val created = FragmentStartServiceBillingOptionsBinding.bind(requireView())
                    requireView().setTag(property.name.hashCode(), created)
                    return created
                }
                return cached
            }
        }

    /**
     * Lazy so the nav controller is only looked up when the view model is first needed;
     * getBackStackEntry throws IllegalArgumentException if the manage-service graph is not on the
     * back stack.
     */
    private val navControllerLazy = lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_manage_service)
    }

    // Scoped to the manage service navigation graph.
    private val viewModel: StartServiceBillingOptionsViewModel by createViewModelLazy(
        StartServiceBillingOptionsViewModel::class,
        storeProducer = { navControllerLazy.value.viewModelStore },
        factoryProducer = {
            StartServiceBillingOptionsViewModelFactory(
                navControllerLazy.value,
                navControllerLazy.value.arguments ?: Bundle(),
                this,
            )
        },
    )

    private val navArgs: StartServiceBillingOptionsFragmentArgs by navArgs()

    private fun FragmentStartServiceBillingOptionsBinding.setLevelizedChecked(isChecked: Boolean) {
        levelizedSwitch.isChecked = isChecked
    }

    private fun FragmentStartServiceBillingOptionsBinding.setPaperlessChecked(isChecked: Boolean) {
        paperlessSwitch.isChecked = isChecked
    }

    private fun FragmentStartServiceBillingOptionsBinding.setRoundItUpChecked(isChecked: Boolean) {
        roundSwitch.isChecked = isChecked
    }

    /**
     * True shows the progress bar and disables all three switches and Next; false hides it and
     * enables them again.
     */
    private fun FragmentStartServiceBillingOptionsBinding.updateControlsEnabled(isLoading: Boolean) {
        progressBar.root.isVisible = isLoading
        levelizedSwitch.isEnabled = !isLoading
        paperlessSwitch.isEnabled = !isLoading
        roundSwitch.isEnabled = !isLoading
        nextButton.isEnabled = !isLoading
    }

    /**
     * Any flow for which isTransfer is false is reported as START.
     */
    private fun sendDropoffEvent() {
        analyticsHandler.dispatchEvent(
            ManageServiceDropoffEvent.create(
                flow =
                    if (navArgs.flow.isTransfer) {
                        AnalyticsManageServiceFlow.TRANSFER
                    } else {
                        AnalyticsManageServiceFlow.START
                    },
                dropoffScreen = ManageServiceDropoffEvent.DropoffScreen.BILLING_OPTIONS,
            ),
        )
    }

    /**
     * Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again on the next onViewCreated.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner, LiveDataObserver { binding.updateControlsEnabled(it) })
        viewModel.levelizedBilling.observe(viewLifecycleOwner, LiveDataObserver { binding.setLevelizedChecked(it) })
        viewModel.paperlessBilling.observe(viewLifecycleOwner, LiveDataObserver { binding.setPaperlessChecked(it) })
        viewModel.roundItUp.observe(viewLifecycleOwner, LiveDataObserver { binding.setRoundItUpChecked(it) })
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // Runs on every view creation, before the observers are attached; LiveData still gives
        // each observer its latest value once it is observing.
        viewModel.loadBillingState()

        binding.toolbar.apply {
            setNavigationOnClickListener { back() }
            // Every menu item takes this path: it sends the drop-off event, pops back to the
            // profile screen and returns true to consume the click.
            setOnMenuItemClickListener {
                sendDropoffEvent()
                popBackStack(R.id.fragment_profile)
                true
            }

            // Only ManageServiceFlow.Start gets the start title; every other flow shows the
            // transfer title.
            title =
                getString(
                    when (navArgs.flow) {
                        ManageServiceFlow.Start -> R.string.start_your_service
                        else -> R.string.transfer_your_service
                    },
                )
        }

        binding.apply {
            levelizedLabel.setOnClickListener {
                navigate(StartServiceDirections2.toBillingDetail(StartServiceBillingOptions.LEVELIZED))
            }
            paperlessLabel.setOnClickListener {
                navigate(StartServiceDirections2.toBillingDetail(StartServiceBillingOptions.PAPERLESS))
            }
            roundLabel.setOnClickListener {
                navigate(StartServiceDirections2.toBillingDetail(StartServiceBillingOptions.ROUND_IT_UP))
            }

            levelizedSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateBillingOption(StartServiceBillingOptions.LEVELIZED, isChecked)
            }
            paperlessSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateBillingOption(StartServiceBillingOptions.PAPERLESS, isChecked)
            }
            roundSwitch.setOnCheckedChangeListener { _, isChecked ->
                viewModel.updateBillingOption(
                    StartServiceBillingOptions.ROUND_IT_UP,
                    isChecked,
                )
            }

            // The service application is read at click time, so it reflects the toggles as they
            // are at that moment.
            nextButton.setOnClickListener {
                navigate(
                    StartServiceDirections2.toConfirmation(
                        viewModel.getServiceApplication(),
                        navArgs.flow,
                    ),
                )
            }
        }

        // Listeners are set before observing, so an observed value that changes a switch's checked
        // state also calls updateBillingOption with that value.
        observeViewModel()
    }

    /**
     * Injection happens before super.onAttach; if accountComponent returns null, the lateinit
     * fields stay unset and their first use throws UninitializedPropertyAccessException.
     */
    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.let { injection ->
            injection.inject(this)
        }
        super.onAttach(context)
    }

    private fun back() {
        navigateUp()
    }

    /**
     * The SavedStateHandle is built from the owner's registry, here the graph back stack entry,
     * with defaultArgs as its initial values.
     */
    private class StartServiceBillingOptionsViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle? = null,
        val fragment: StartServiceBillingOptionsFragment,
    ) :
        AbstractSavedStateViewModelFactory(owner, defaultArgs) {
        /**
         * key and modelClass are ignored; the injected factory's result for the handle is cast to
         * T, and viewModelFactory is read only at creation time, after onAttach has injected it.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle,
        ): T = fragment.viewModelFactory.create(handle) as T
    }
}

/*
 * Lists the promotions for the current account and opens a detail screen when one is tapped.
 * Dependencies are injected in onAttach; onViewCreated then reports the screen, asks the view
 * model to refresh, wires the list and starts observing. The view model is stored in the billing
 * navigation graph's back stack entry, so screens in that graph share one instance and its data
 * outlives this screen's view. Its loading, promotion and error streams drive the progress bar,
 * the adapter and an error dialog whose action navigates back.
 */
package org.seldenia.customerapp.account.billing.promotions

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
import androidx.recyclerview.widget.LinearLayoutManager
import app.listeners.EventDispatcher
import common.NavigationHelper
import extensions.AppComponentProvider
import app.util.showResourceMessageWithAction
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as EventObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import events.CardEventFactory
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.OffersAndPromotionsBinding as FragmentOffersAndPromotionsBinding
import org.seldenia.customerapp.model.Promotion
import promotion.PromotionAdapter

class OffersAndPromotionsFragment : Fragment(R.layout.fragment_offers_and_promotions) {

    // The binding is cached as a tag on the fragment's view, keyed by the property name
    private val binding by object : ReadOnlyProperty<Fragment, FragmentOffersAndPromotionsBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentOffersAndPromotionsBinding {
            val key = property.name.hashCode()
            val cached = view?.getTag(key) as? FragmentOffersAndPromotionsBinding
            if (cached != null) return cached
            val created = FragmentOffersAndPromotionsBinding.bind(requireView())
            requireView().setTag(key, created)
            return created
        }
    }

    private val adapter = PromotionAdapter { title, body -> onPromotionSelected(title, body) }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // The view model is scoped to the billing navigation graph's back stack entry
    private val billingGraphEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_billing) }
    private val viewModel: OffersAndPromotionsViewModel by createViewModelLazy(
        OffersAndPromotionsViewModel::class,
        { billingGraphEntry.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(billingGraphEntry, billingGraphEntry.arguments ?: Bundle()) {
                /**
                 * The key and model class are ignored: the injected factory builds the model from
                 * the saved-state handle, so viewModelFactory must be injected before viewModel is
                 * first read.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    override fun onAttach(context: Context) {
        // If the component lookup returns null nothing is injected, and the lateinit fields stay
        // unset until something touches them and fails.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(OffersAndPromotionsFragment::class.simpleName)
        // Runs every time the view is created, not once per view model, so a rebuilt view triggers
        // a new load.
        viewModel.refresh()
        binding.toolbar.setNavigationOnClickListener { navigateBack() }
        with(binding.offersAndPromotionsList) {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@OffersAndPromotionsFragment.adapter
        }
        observeViewModel()
    }

    private fun navigateBack() {
        NavigationHelper.navigateUp(this)
    }

    private fun navigateBackOnError() {
        NavigationHelper.navigateUp(this)
    }

    private fun onPromotionSelected(title: String, body: String) {
        analyticsHandler.dispatchEvent(CardEventFactory.createCardViewEvent(title))
        NavigationHelper.navigate(this, ToDetailScreens.create(title, body))
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Observers are bound to viewLifecycleOwner, so they are removed when the view is
            // destroyed and re-added on the next onViewCreated.
            loading.observe(viewLifecycleOwner, EventObserver { setLoadingVisibility(it) })
            promotions.observe(viewLifecycleOwner, EventObserver { submitPromotions(it) })
            errors.observe(viewLifecycleOwner, EventObserver { showErrorDialog() })
        }
    }

    private fun setLoadingVisibility(loading: Boolean) {
        binding.progressBar.root.isVisible = loading
    }

    private fun submitPromotions(promotions: List<Promotion>) {
        adapter.submitList(promotions)
    }

    private fun showErrorDialog() {
        requireContext().showResourceMessageWithAction(R.string.general_error) {
            navigateBackOnError()
        }
    }

}

/*
 * Shows the pay-by-mail instructions and, for a cash-only account, swaps the title and instruction
 * text for money-order wording. Injection happens in onAttach, and the layout binding is cached on
 * the view. The PayByMailViewModel is shared through the payment-method graph's back stack entry.
 * onViewCreated wires the toolbar to the NavController, asks the view model to load the cash-only
 * flag, then reads the flag to pick the text.
 */
package org.seldenia.customerapp.account.billing.paymentmethod

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.binding.PayByMailBinding as FragmentPayByMailBinding
import extensions.AppComponentProvider
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

class PayByMailFragment : Fragment(R.layout.fragment_pay_by_mail) {
    // Binding is cached as a tag on the fragment's view, keyed by the property name.
    private val binding by object : ReadOnlyProperty<Fragment, FragmentPayByMailBinding> {
        /**
         * Reuses the binding stored on the current view and binds only on a miss, so each
         * recreated view gets its own binding. requireView throws when the fragment has no view.
         */
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentPayByMailBinding {
            val cached = view?.getTag(property.name.hashCode()) as? FragmentPayByMailBinding
            if (cached == null) {
                val created = FragmentPayByMailBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * getBackStackEntry throws if the payment-method graph is not on the back stack, and lazy puts
     * off that lookup until the view model is first used.
     */
    private val navBackStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.nav_graph_payment_method)
    }

    /**
     * Because the model is stored in the graph entry's store, every destination in that graph
     * shares one instance until the graph is popped.
     */
    private val viewModel: PayByMailViewModel by createViewModelLazy(
        PayByMailViewModel::class,
        { navBackStackEntry.viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(navBackStackEntry, navBackStackEntry.arguments ?: Bundle()) {
                /**
                 * Key and modelClass are ignored; the injected factory builds the model from the
                 * saved-state handle.
                 */
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbar.setupWithNavController(findNavController())

        viewModel.loadCashOnly()
        if (viewModel.isCashOnly) {
            binding.payByMailTitle.text = getString(R.string.mail_your_money_order)
            binding.payByMailInclude.text = getString(R.string.mail_bill_detail_money_order)
        }
    }

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}

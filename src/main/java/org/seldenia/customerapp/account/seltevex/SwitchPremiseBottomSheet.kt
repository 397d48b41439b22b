/*
 * Shows the current account's premises in a bottom sheet list, stores the chosen premise id and
 * then closes. onAttach injects the factory, and the view model is created lazily from it with a
 * SavedStateHandle built from the fragment arguments. Once the view exists, the view model's
 * premise LiveData drives bindPremises. bindPremises fills the account label and builds an adapter
 * of PremiseItem values wired to the selection callback. The view binding comes from a delegate
 * that caches it on the root view.
 */
package org.seldenia.customerapp.account.seltevex

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import app.account.ui.setPremiseId
import extensions.AppComponentProvider
import app.seltevex.PremiseAdapter
import app.ui.decoration.InsetDividerDecoration
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.SwitcherPremiseDialogBinding as DialogPremiseSwitcherBinding
import org.seldenia.customerapp.model.Premise

/**
 * Bottom sheet for switching between the premises of the current account.
 */
class SwitchPremiseBottomSheet : BottomSheetDialogFragment() {

    /**
     * The binding is usable only while the fragment has a view, because the delegate reads
     * fragment.requireView().
     */
    private val bindingDelegate = SwitchPremiseBindingDelegate(this)
    private val binding by bindingDelegate

    @Inject
    lateinit var viewModelAssistedFactory: ViewModelFactory

    /**
     * The view model is created on first access, so viewModelAssistedFactory must already be
     * injected by then.
     */
    val viewModel: SwitchPremiseViewModel by createViewModelLazy(
        SwitchPremiseViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this, arguments ?: Bundle.EMPTY) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T = viewModelAssistedFactory.create(handle) as T
            }
        }
    )

    private val premiseSelectListener: (String) -> Unit = { selectPremise(it) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_premise_switcher, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.closeDialogButton.setOnClickListener(::dismissSheet)
        observePremises()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the factory is ready before later callbacks
        // reach the view model.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    private fun dismissSheet(view: View) {
        dialog?.dismiss()
    }

    /**
     * Selecting a premise stores its id as the premise id, then closes the sheet.
     */
    private fun selectPremise(premiseId: String) {
        this.setPremiseId(premiseId)
        dismiss()
    }

    /**
     * Observing with viewLifecycleOwner stops updates when the sheet's view is destroyed, so
     * bindPremises is not called without a view.
     */
    private fun observePremises() = viewModel.accountPremises.observe(viewLifecycleOwner) { premises ->
        bindPremises(premises)
    }

    private fun bindPremises(premises: List<Premise>) = with(binding) {
        // The label takes the account from the first premise, so an empty list throws
        // NoSuchElementException.
        currentAccountLabel.text = getString(R.string.account_id, premises.first().account)
        switcherPremiseList.run {
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(InsetDividerDecoration(requireActivity()))

            // Each premise is reduced to a parcelable item with only its id and address. The
            // adapter passes the chosen id to premiseSelectListener.
            adapter = PremiseAdapter(
                premises.map {
                    PremiseItem(
                        id = it.id,
                        address = it.address
                    )
                },
                premiseSelectListener
            )
        }
    }

    // Caches the binding as a tag on the fragment's view, keyed by the property name.
    class SwitchPremiseBindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, DialogPremiseSwitcherBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogPremiseSwitcherBinding {
            // The tag key is the hash of the property name, so each delegated property gets its
            // own cached binding on the view.
            val binding = fragment.view?.getTag(property.name.hashCode()) as? DialogPremiseSwitcherBinding
            if (binding == null) {
                // On a miss, this binds the current root view and stores the binding as its tag.
                // Later reads reuse that binding until the view is replaced.
                DialogPremiseSwitcherBinding.bind(fragment.requireView()).apply {
                    fragment.requireView().setTag(property.name.hashCode(), this)
                    return this
                }
            } else return binding
        }

    }
}

/*
 * Shows a person's alternate phone and email contacts in two lists and routes taps to add or edit
 * screens. Injection in onAttach supplies the factory that the lazily created view model needs, so
 * injection must happen before the view model is first read in onViewCreated. onViewCreated starts
 * loading, wires both lists and buttons, then observes the view model's two LiveData streams and
 * submits each emitted list to its adapter. Row taps and add buttons end in navigate calls built
 * from AlternateContactsFragmentDirections with the matching ContactSource.
 */
package org.seldenia.customerapp.account.profile.alternatecontact

import app.alternatecontact.AlternateContactAdapter
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import extensions.AppComponentProvider
import extensions.navigate
import extensions.navigateUp
import app.ui.decoration.InsetDividerDecoration
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.alternatecontact.list.AlternateContactItem
import app.binding.AddEmailContactBinding as FragmentAlternateContactBinding
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class AlternateContactsFragment : Fragment(R.layout.fragment_alternate_contact) {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * The view model lives in this fragment's own store; the saved-state factory seeds its
     * SavedStateHandle from the fragment arguments, or from an empty bundle when there are none,
     * and hands that handle to the injected factory.
     */
    private val viewModel: AlternateContactsViewModel by createViewModelLazy(
        AlternateContactsViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(
                this@AlternateContactsFragment,
                this@AlternateContactsFragment.arguments ?: Bundle.EMPTY
            ) {
                override fun <T : ViewModel> create(
                    key: String,
                    modelClass: Class<T>,
                    handle: SavedStateHandle
                ): T {
                    // The cast assumes viewModelFactory.create returns an
                    // AlternateContactsViewModel; any other type fails with ClassCastException
                    // when the delegate is first read.
                    @Suppress("UNCHECKED_CAST")
                    return viewModelFactory.create(handle) as T
                }
            }
        }
    )

    // Caches the binding on the root view, keyed by the property name.
    private val binding: FragmentAlternateContactBinding by object :
        ReadOnlyProperty<Fragment, FragmentAlternateContactBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentAlternateContactBinding {
            // A tag exists only on the current view, so after the view is destroyed and recreated
            // the lookup misses and a fresh binding is bound to the new view; requireView throws
            // if this runs while no view exists.
            val cached = this@AlternateContactsFragment.view
                ?.getTag(property.name.hashCode()) as? FragmentAlternateContactBinding
            if (cached == null) {
                val created = FragmentAlternateContactBinding.bind(requireView())
                requireView().setTag(property.name.hashCode(), created)
                return created
            }
            return cached
        }
    }

    private val phoneContactHandler: (AlternateContactItem) -> Unit = { navigateToEditPhone(it) }
    private val emailContactHandler: (AlternateContactItem) -> Unit = { navigateToEditEmail(it) }

    /**
     * Stable ids are turned on here, before setupRecyclerView attaches the adapter, because
     * RecyclerView rejects changing this flag once the adapter has registered observers.
     */
    private val phoneAdapter = AlternateContactAdapter(phoneContactHandler).apply {
        setHasStableIds(true)
    }
    private val emailAdapter = AlternateContactAdapter(emailContactHandler).apply {
        setHasStableIds(true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, so coming back from an add or edit screen reloads both
        // lists from the repositories.
        viewModel.setup()

        binding.toolbar.setNavigationOnClickListener {
            navigateBack()
        }

        binding.phoneContactList.setupRecyclerView(phoneAdapter)
        binding.emailContactList.setupRecyclerView(emailAdapter)

        binding.addPhoneContactButton.setOnClickListener {
            navigateToAddPhone()
        }
        binding.addEmailContactButton.setOnClickListener {
            navigateToAddEmail()
        }

        // Observing with viewLifecycleOwner drops these observers when the view is destroyed; a
        // recreated view receives the last emitted list again as soon as it observes.
        viewModel.phoneContacts.observe(viewLifecycleOwner) { phoneAdapter.submitList(it) }
        viewModel.emailContacts.observe(viewLifecycleOwner) { emailAdapter.submitList(it) }
    }

    private fun RecyclerView.setupRecyclerView(adapter: RecyclerView.Adapter<*>) {
        this.layoutManager = object : LinearLayoutManager(context) {
            // Returning false means touch scrolling never moves rows inside this list on its own;
            // rows move only with whatever view contains the list.
            override fun canScrollVertically(): Boolean {
                return false
            }
        }

        this.addItemDecoration(InsetDividerDecoration(context))

        this.adapter = adapter
    }

    private fun navigateBack() {
        navigateUp()
    }

    private fun navigateToAddPhone() {
        navigate(AlternateContactsFragmentDirections.addContactAction(ContactSource.Phone))
    }

    private fun navigateToAddEmail() {
        navigate(AlternateContactsFragmentDirections.addContactAction(ContactSource.Email))
    }

    private fun navigateToEditPhone(contact: AlternateContactItem) {
        navigate(
            AlternateContactsFragmentDirections.editContactAction(
                ContactSource.Phone,
                contact
            )
        )
    }

    private fun navigateToEditEmail(contact: AlternateContactItem) {
        navigate(
            AlternateContactsFragmentDirections.editContactAction(
                ContactSource.Email,
                contact
            )
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach; if no account component is returned the call is
        // skipped, viewModelFactory stays uninitialized, and the first viewModel read throws
        // UninitializedPropertyAccessException.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }
}

/*
 * Hosts the three-field form (account number, zip code, ID number) for the multiple-username help
 * step and passes the user's input to a MultipleUsernameViewModel. The view model is shared
 * through the help navigation graph's back stack entry. On view creation the fragment starts the
 * view model with the navigation arguments, refills the fields from the view model's saved values,
 * and then observes the loading, submit-enabled and state LiveData. Every edit in any field sends
 * all three values for validation, while the submit button only calls submit, which uses the
 * values the view model last saved. Each state result either logs an error, navigates to the
 * finishing step or marks all three fields as not matching a person.
 */
package org.seldenia.customerapp.authentication.help.multipleusername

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
import common.NavigationHelper
import extensions.AppComponentProvider
import validation.FieldTextWatcher as ErrorClearingWatcher
import helpflow.MultipleUsernameArgs
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import logging.AppLogger
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.R
import app.binding.RegisterAccountBinding2 as FragmentMultipleUsernamesBinding
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

/**
 * Fragment orchestrating the multi-user matching workflow.
 */
internal class MultipleUsernameFragment : Fragment(R.layout.fragment_multiple_usernames) {

    /**
     * Must be set in onAttach before viewModel is first read; if the authentication component is
     * null, the field stays unset and the view model lookup throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelAssistedFactory: ViewModelFactory

    // The binding is cached as a tag on the fragment's view, keyed by the property name.
    private val binding by object : ReadOnlyProperty<Fragment, FragmentMultipleUsernamesBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentMultipleUsernamesBinding {
            (view?.getTag(property.name.hashCode()) as? FragmentMultipleUsernamesBinding)?.let { return it }
            val created = FragmentMultipleUsernamesBinding.bind(requireView())
            requireView().setTag(property.name.hashCode(), created)
            return created
        }
    }
    private val args: MultipleUsernameArgs by navArgs()

    /**
     * Resolved lazily on first use, once the fragment sits on a nav controller. Scoping to
     * nav_graph_help lets every fragment in that graph share the same view model and
     * SavedStateHandle, so entered values outlive this fragment's view.
     */
    private val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_help) }

    /**
     * The factory ties the SavedStateHandle to the graph's back stack entry, using that entry's
     * arguments (or an empty Bundle) as defaults, and hands construction to the injected factory.
     */
    private val viewModel by createViewModelLazy(
        MultipleUsernameViewModel::class,
        { backStackEntry.viewModelStore },
        factoryProducer = {
            MultipleUsernameViewModelFactory(backStackEntry, backStackEntry.arguments ?: Bundle()) {
                viewModelAssistedFactory.create(it) as MultipleUsernameViewModel
            }
        }
    )

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelAssistedFactory is already set by the
        // time onViewCreated touches viewModel.
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // start runs first so the submit button state is computed from the saved values; the
        // fields are filled before their watchers are attached, so the setText calls below do not
        // trigger validateInputs again.
        viewModel.start(args.emailAddress, args.from)

        setupFields()
        observeViewModel()
    }

    private fun setupFields() {
        // One shared callback: a change in any single field revalidates all three, because
        // enabling submit depends on the whole form.
        val validateInputs = { validateInputs() }
        viewModel.getSavedCredentials().run {
            binding.fields.accountLayout.editText?.run {
                // first, second and third are the saved account number, zip code and ID number, in
                // the order getSavedCredentials builds the Triple.
                setText(first)
                addTextChangedListener(ErrorClearingWatcher(binding.fields.accountLayout, validateInputs))
            }

            binding.fields.zipLayout.editText?.run {
                setText(second)
                addTextChangedListener(ErrorClearingWatcher(binding.fields.zipLayout, validateInputs))
            }

            binding.fields.ssnLayout.editText?.run {
                setText(third)
                addTextChangedListener(ErrorClearingWatcher(binding.fields.ssnLayout, validateInputs))
            }
        }

        binding.submitPasswordButton.setOnClickListener { submitRequest() }
    }

    private fun observeViewModel() = viewModel.run {
        loading.observe(viewLifecycleOwner, LiveDataObserver { toggleLoading(it) })
        submitEnabled.observe(viewLifecycleOwner, LiveDataObserver { enableSubmission(it) })
        state.observe(viewLifecycleOwner, LiveDataObserver { updateDisplayState(it) })
    }

    /**
     * Besides validating, this also stores the three values in the view model's SavedStateHandle,
     * and those stored values are what submit later sends.
     */
    private fun validateInputs() {
        viewModel.validateFields(getAccountNumber(), getZipCode(), getIdNumber())
    }

    private fun submitRequest() {
        viewModel.submit()
    }

    private fun getAccountNumber() = binding.fields.accountEditText.text?.toString().orEmpty()
    private fun getZipCode() = binding.fields.zipEditText.text?.toString().orEmpty()
    private fun getIdNumber() = binding.fields.ssnEditText.text?.toString().orEmpty()

    /**
     * Index only logs; the fields keep their text and the view model re-enables submit, so the
     * user can try again.
     */
    private fun updateDisplayState(state: MultipleUsernameHelpTarget) = when(state) {
        MultipleUsernameHelpTarget.Index -> {
            AppLogger.error("General error from multiple username call")
        }
        MultipleUsernameHelpTarget.Detail -> navigateToNextStep()
        MultipleUsernameHelpTarget.Section -> toggleBadInput()
    }

    private fun toggleLoading(enabled: Boolean) {
        binding.progressBar.root.isVisible = enabled
    }

    private fun enableSubmission(shouldEnabled: Boolean) {
        binding.submitPasswordButton.isEnabled = shouldEnabled
    }

    /**
     * The same message goes on all three fields, so no single field is singled out as the
     * mismatch.
     */
    private fun toggleBadInput() {
        val message = getString(R.string.no_person_identified)
        binding.fields.run {
            accountLayout.error = message
            zipLayout.error = message
            ssnLayout.error = message
        }
    }

    private fun navigateToNextStep() {
        NavigationHelper.navigate(
            this,
            MultipleUsernameHelpDirections.finishHelpAction()
        )
    }

    private inner class MultipleUsernameViewModelFactory(
        owner: SavedStateRegistryOwner,
        defaultArgs: Bundle,
        private val create: (SavedStateHandle) -> MultipleUsernameViewModel
    ) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {

        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            // Ignores key and modelClass and returns whatever create builds, cast unchecked to T,
            // so this factory must only be asked for MultipleUsernameViewModel.
            return create(handle) as T
        }
    }
}

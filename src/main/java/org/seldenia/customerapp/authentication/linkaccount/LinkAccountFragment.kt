/*
 * Links a new online login to a utility account. The username arrives as a navigation argument and
 * is handed to LinkAccountViewModel. The three input fields are restored from the view model's
 * saved inputs and revalidated on every edit, which drives the submit button. Submitting sends the
 * current texts to the view model. Its LiveData outputs then toggle the progress bar and either
 * open the account overview or mark all three fields as wrong.
 */
package org.seldenia.customerapp.authentication.linkaccount

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.navArgs
import app.binding.LinkAccountBinding
import app.ui.link.LinkAccountFragmentArgs
import common.NavigationHelper
import extensions.AppComponentProvider
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import validation.FieldTextWatcher

/**
 * First sign-in of a new online login: links it to a utility account by account number, zip code
 * and ID number, then opens the account.
 */
class LinkAccountFragment : Fragment(R.layout.fragment_link_account) {

    /**
     * Filled in by onAttach. It must be set before the viewModel delegate is first read, because
     * the factory below calls it.
     */
    @Inject lateinit var viewModelAssistedFactory: ViewModelFactory

    private val binding by viewBinding(LinkAccountBinding::bind)

    private val args: LinkAccountFragmentArgs by navArgs()

    /**
     * The fragment's arguments are passed as default args, so the SavedStateHandle that the
     * injected factory receives starts with the navigation arguments already in it.
     */
    private val viewModel by createViewModelLazy(
        LinkAccountViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@LinkAccountFragment, arguments) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelAssistedFactory.create(handle) as T
                }
            }
        }
    )

    /**
     * The three getters read the live text each time and turn a null Editable into "". Validation
     * and submit therefore always see the fields as they stand now.
     */
    private val accountNumber: String
        get() = binding.verificationInputs.accountEditText.text?.toString().orEmpty()

    private val zipCode: String
        get() = binding.verificationInputs.zipEditText.text?.toString().orEmpty()

    private val idNumber: String
        get() = binding.verificationInputs.ssnEditText.text?.toString().orEmpty()

    /**
     * Injection runs before super.onAttach, so the factory is set before any fragment creation
     * step can build the view model.
     */
    override fun onAttach(context: Context) {
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is set before any validation or submit can run, so the view model knows which login
        // is being linked.
        viewModel.username = args.username

        // One lambda is shared by all three watchers. Any edit revalidates all three current
        // values together, not just the field that changed.
        val onValidate = { viewModel.validateInputs(accountNumber, zipCode, idNumber) }
        with(binding.verificationInputs) {
            // The saved inputs are destructured in order as account number, zip code and ID
            // number. This restores what was typed before the view was recreated.
            viewModel.getSavedInputs().let { (account, zip, id) ->
                accountLayout.editText?.run {
                    // The text is restored before the watcher is added, so the watcher does not
                    // see the restore as an edit.
                    setText(account)
                    addTextChangedListener(FieldTextWatcher(accountLayout, onValidate))
                }
                zipLayout.editText?.run {
                    setText(zip)
                    addTextChangedListener(FieldTextWatcher(zipLayout, onValidate))
                }
                ssnLayout.editText?.run {
                    setText(id)
                    addTextChangedListener(FieldTextWatcher(ssnLayout, onValidate))
                }
            }
        }

        binding.linkAccountToolbar.setNavigationOnClickListener { NavigationHelper.navigateUp(this) }
        // Submit passes the current field texts, not the view model's saved copies.
        binding.submitButton.setOnClickListener {
            viewModel.onSubmitClicked(accountNumber, zipCode, idNumber)
        }

        // Observation starts after the listeners are set, and only for the view's lifecycle, so
        // callbacks never touch a destroyed binding.
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            validity.observe(viewLifecycleOwner, LiveDataObserver(this@LinkAccountFragment::setSubmitEnabled))
            state.observe(viewLifecycleOwner, LiveDataObserver(this@LinkAccountFragment::setLoading))
            submitResults.observe(viewLifecycleOwner, LiveDataObserver(this@LinkAccountFragment::handleResult))
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    private fun setLoading(isBusy: Boolean) {
        binding.progressBar.root.isVisible = isBusy
    }

    /**
     * On Success the account overview is opened and the hosting activity is finished, which takes
     * the sign-in screens off the back stack. The Failure result carries no detail, so the same
     * message goes on all three fields.
     */
    private fun handleResult(result: LinkAccountResult) {
        when (result) {
            LinkAccountResult.Success -> {
                NavigationHelper.navigate(this, LinkAccountDirections.actionToAccountOverview())
                requireActivity().finish()
            }
            LinkAccountResult.Failure -> {
                val message = getString(R.string.incorrect_information)
                with(binding.verificationInputs) {
                    accountLayout.error = message
                    zipLayout.error = message
                    ssnLayout.error = message
                }
            }
        }
    }
}

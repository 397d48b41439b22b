/*
 * Username step of registration. The two username fields are restored from the view model and
 * re-checked on every edit. Losing focus on the confirmation can flag a mismatch. Submitting asks
 * the view model to check the name. Once the name is accepted, the RegistrationFields from the
 * previous step are copied with it and passed to the password step; a rejected name shows an error
 * on the matching field.
 */
package org.seldenia.customerapp.authentication.registration.username

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.binding.ConfirmUsernameBinding
import common.NavigationHelper
import extensions.AppComponentProvider
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels
import validation.FieldTextWatcher

/**
 * Username step of registration: the username is typed twice and, once the server has accepted it,
 * passed on to the password step.
 */
class RegistrationUsernameFragment : Fragment(R.layout.fragment_registration_username) {

    @Inject lateinit var viewModelAssistedFactory: ViewModelFactory

    private val binding by viewBinding(ConfirmUsernameBinding::bind)

    private val args: RegistrationUsernameFragmentArgs by navArgs()

    /**
     * The view model is requested for the registration navigation graph's id and built from its
     * SavedStateHandle by the injected factory.
     */
    private val viewModel: RegistrationUsernameViewModel by navGraphSavedStateViewModels(R.id.nav_graph_registration) { handle ->
        viewModelAssistedFactory.create(handle)
    }

    /**
     * These getters read the live texts, with null turned into "".
     */
    private val username: String
        get() = binding.usernameEditText.text?.toString().orEmpty()

    private val confirmUsername: String
        get() = binding.confirmUsernameEditText.text?.toString().orEmpty()

    override fun onAttach(context: Context) {
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both watchers share this lambda, so an edit to either field re-checks the pair with
        // their current texts.
        val onValidate = { viewModel.updateSubmitState(username, confirmUsername) }
        with(binding) {
            // The saved pair is destructured as username then confirmation. The texts are restored
            // before the watchers are added, so the restore is not treated as an edit.
            viewModel.usernames.let { (savedUsername, savedConfirmUsername) ->
                usernameLayout.editText?.run {
                    setText(savedUsername)
                    addTextChangedListener(FieldTextWatcher(usernameLayout, onValidate))
                }
                confirmUsernameLayout.editText?.run {
                    setText(savedConfirmUsername)
                    addTextChangedListener(FieldTextWatcher(confirmUsernameLayout, onValidate))
                }
            }
            // Every focus change is passed on. The view model acts only when the field loses
            // focus.
            confirmUsernameEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onConfirmFocusChanged(hasFocus)
            }
            // Only the first field's text is checked. The confirmation has already been compared
            // through updateSubmitState.
            submitPasswordButton.setOnClickListener { viewModel.checkUsername(username) }
        }

        observeViewModel()
        // initialize pushes the submit state computed from the saved values, after the observers
        // are attached.
        viewModel.initialize()
    }

    private fun observeViewModel() {
        with(viewModel) {
            canSubmit.observe(viewLifecycleOwner, LiveDataObserver(this@RegistrationUsernameFragment::setSubmitEnabled))
            loading.observe(viewLifecycleOwner, LiveDataObserver(this@RegistrationUsernameFragment::setLoading))
            acceptedUsername.observe(viewLifecycleOwner, LiveDataObserver(this@RegistrationUsernameFragment::continueWith))
            usernameError.observe(viewLifecycleOwner, LiveDataObserver(this@RegistrationUsernameFragment::showUsernameError))
            confirmError.observe(viewLifecycleOwner, LiveDataObserver(this@RegistrationUsernameFragment::showConfirmError))
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitPasswordButton.isEnabled = enabled
    }

    private fun setLoading(isLoading: Boolean) {
        binding.progressBar.root.isVisible = isLoading
    }

    private fun showUsernameError(@StringRes messageId: Int) {
        binding.usernameLayout.error = getString(messageId)
    }

    private fun showConfirmError(@StringRes messageId: Int) {
        binding.confirmUsernameLayout.error = getString(messageId)
    }

    /**
     * The username accepted by the server is used, not the field's current text. copy leaves the
     * incoming arguments unchanged.
     */
    private fun continueWith(acceptedUsername: String) {
        val fields = args.fields.copy(username = acceptedUsername)
        NavigationHelper.navigate(this, RegistrationUsernameDirections.actionToPassword(fields))
    }
}

/*
 * Final registration step. The RegistrationFields gathered so far are given to the view model, and
 * the two password fields are restored from it. Every edit to either field updates whether
 * submitting is allowed. Losing focus on the confirmation and a keyboard listener on the root view
 * feed further validation. The view model's outputs set the button, spinner and field errors, and
 * a successful creation leads to the finish step with the new username and password.
 */
package org.seldenia.customerapp.authentication.registration.password

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.binding.PasswordChangeBinding
import app.ui.createKeyboardListener
import app.util.DialogUtils
import common.NavigationHelper
import extensions.AppComponentProvider
import javax.inject.Inject
import navargs.RegistrationPasswordFragmentArgs
import org.seldenia.customerapp.R
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.navGraphSavedStateViewModels
import validation.FieldTextWatcher

/**
 * Password step of registration: the password is typed twice, then the login is created with all
 * the fields collected so far.
 */
class RegistrationPasswordFragment : Fragment(R.layout.fragment_password) {

    @Inject lateinit var viewModelAssistedFactory: ViewModelFactory

    private val binding by viewBinding(PasswordChangeBinding::bind)

    private val args: RegistrationPasswordFragmentArgs by navArgs()

    private val viewModel: RegistrationPasswordViewModel by navGraphSavedStateViewModels(R.id.nav_graph_registration) { handle ->
        viewModelAssistedFactory.create(handle)
    }

    /**
     * Kept so the exact listener added to the view tree can be removed in onDestroyView.
     */
    private var keyboardListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    private val password: String
        get() = binding.passwordEditText.text?.toString().orEmpty()

    private val confirmPassword: String
        get() = binding.confirmPasswordEditText.text?.toString().orEmpty()

    override fun onAttach(context: Context) {
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs on every view creation, so the view model always has the fields from the
        // current navigation arguments.
        viewModel.initialize(args.fields)

        // Both watchers share this lambda. An edit to either field re-checks the pair with their
        // current texts.
        val onValidate = { viewModel.updateSubmitState(password, confirmPassword) }
        with(binding) {
            // The saved pair is destructured as password then confirmation. The texts are restored
            // before the watchers are added, so the restore is not treated as an edit.
            viewModel.passwords.let { (savedPassword, savedConfirmPassword) ->
                passwordLayout.editText?.run {
                    setText(savedPassword)
                    addTextChangedListener(FieldTextWatcher(passwordLayout, onValidate))
                }
                confirmPasswordLayout.editText?.run {
                    setText(savedConfirmPassword)
                    addTextChangedListener(FieldTextWatcher(confirmPasswordLayout, onValidate))
                }
            }
            // The view model is told about every focus change on the confirmation field, whether
            // it gains or loses focus.
            confirmPasswordEditText.setOnFocusChangeListener { _, hasFocus ->
                viewModel.onPasswordFocusLost(hasFocus)
            }
            // The listener built from the root view and the view model's validation callback is
            // stored, then registered on the root's view tree.
            keyboardListener = root.createKeyboardListener(viewModel.validationCallback).also {
                root.viewTreeObserver.addOnGlobalLayoutListener(it)
            }
            // Only the first password is sent. The confirmation serves only for validation.
            submitPasswordButton.setOnClickListener { viewModel.createAccount(password) }
        }

        observeViewModel()
    }

    override fun onDestroyView() {
        // The listener is removed while the view still exists, before super.onDestroyView. Without
        // this, a stale listener would stay on the view tree.
        keyboardListener?.let { view?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
        keyboardListener = null
        super.onDestroyView()
    }

    private fun observeViewModel() {
        with(viewModel) {
            canSubmit.observe(viewLifecycleOwner, LiveDataObserver(this@RegistrationPasswordFragment::setSubmitEnabled))
            loading.observe(viewLifecycleOwner, LiveDataObserver(this@RegistrationPasswordFragment::setLoading))
            result.observe(viewLifecycleOwner, LiveDataObserver(this@RegistrationPasswordFragment::handleResult))
            error.observe(viewLifecycleOwner, LiveDataObserver(this@RegistrationPasswordFragment::showError))
        }
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitPasswordButton.isEnabled = enabled
    }

    /**
     * Both this and setSubmitEnabled write isEnabled on the same button, so whichever event
     * arrives last decides its state.
     */
    private fun setLoading(isLoading: Boolean) {
        with(binding) {
            progressBar.root.isVisible = isLoading
            submitPasswordButton.isEnabled = !isLoading
        }
    }

    /**
     * On success the new credentials are passed to the finish step. Any failure shows one general
     * error dialog.
     */
    private fun handleResult(result: RegistrationPasswordResult) {
        when (result) {
            is RegistrationPasswordResult.Success -> NavigationHelper.navigate(
                this,
                RegistrationPasswordFragmentDirections.toFinishRegistration(result.username, result.password)
            )
            is RegistrationPasswordResult.Failure ->
                DialogUtils.showResourceMessage(requireContext(), R.string.general_error)
        }
    }

    /**
     * A mismatch is shown on the confirmation field. An empty or invalid password is shown on the
     * first field.
     */
    private fun showError(error: PasswordValidationError) {
        when (error) {
            PasswordValidationError.PasswordMismatch ->
                binding.confirmPasswordLayout.error = getString(R.string.password_does_not_match)
            PasswordValidationError.PasswordEmpty ->
                binding.passwordLayout.error = getString(R.string.please_create_a_password)
            PasswordValidationError.PasswordInvalid ->
                binding.passwordLayout.error = getString(R.string.password_requirements)
        }
    }
}

/*
 * Drives a password change form. Each keystroke in either field clears stale errors and asks
 * UpdatePasswordViewModel to check both values again. The view model answers through LiveData that
 * enables submit, places errors, shows loading and reports the save result. The fragment keeps no
 * form state: password and confirmPassword are read from the views each time. On success a message
 * leads back up; on failure a phone dialog is shown.
 */
package org.seldenia.customerapp.account.profile.updatepassword

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import app.binding.UpdatePasswordBinding
import app.listeners.EventDispatcher
import app.util.ViewInflater
import app.util.showCsrPhoneDialog
import app.util.showResourceMessageWithAction
import extensions.AppComponentProvider
import extensions.navigateUp
import javax.inject.Inject
import org.seldenia.customerapp.R
import org.seldenia.customerapp.authentication.registration.password.PasswordValidationError
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.savedStateViewModels

/**
 * Changes the signed-in user's password: a new password entered twice, checked against the
 * password rules before it can be saved.
 */
class UpdatePasswordFragment : Fragment(R.layout.fragment_update_password) {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var analyticsHandler: EventDispatcher

    private val binding by viewBinding(UpdatePasswordBinding::bind)

    private val viewModel: UpdatePasswordViewModel by savedStateViewModels { handle -> viewModelFactory.create(handle) }

    /**
     * Gives an empty string when the field holds no text, so the view model never receives null.
     */
    private val password: String
        get() = binding.updatePasswordBody.passwordEditText.text?.toString().orEmpty()

    private val confirmPassword: String
        get() = binding.updatePasswordBody.confirmPasswordEditText.text?.toString().orEmpty()

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        analyticsHandler.reportScreen(UpdatePasswordFragment::class.simpleName)

        binding.toolbar.setTitle(R.string.change_password)
        binding.toolbar.setNavigationOnClickListener { navigateBack() }

        binding.updatePasswordBody.apply {
            passwordTitle.setText(R.string.enter_new_password)
            passwordCriteriaLabel.setText(R.string.password_requirements)
            // Submit starts disabled. After that, only the mismatch LiveData and showLoading set
            // it.
            submitPasswordButton.isEnabled = false

            // A password edit clears both errors, because a mismatch shown on the confirm field
            // depends on this value too. It then reports the change and checks the pair again.
            passwordEditText.addTextChangedListener(onTextChanged = { _, _, _, _ ->
                passwordLayout.error = null
                confirmPasswordLayout.error = null
                viewModel.onPasswordTextChanged(password, confirmPassword, password.isEmpty())
                viewModel.validatePasswords(password, confirmPassword)
            })
            // A confirm edit clears only its own error, so a rules error on the password field
            // stays in place.
            confirmPasswordEditText.addTextChangedListener(onTextChanged = { _, _, _, _ ->
                confirmPasswordLayout.error = null
                viewModel.onConfirmTextChanged(confirmPassword.isEmpty(), password, confirmPassword)
                viewModel.validatePasswords(password, confirmPassword)
            })
            // Only the first field is sent; whether the two match is left to the validation that
            // drives the submit button.
            submitPasswordButton.setOnClickListener {
                ViewInflater.hideKeyboard(this@UpdatePasswordFragment)
                viewModel.onSavePassword(password)
            }
        }

        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.apply {
            // mismatch carries whether the pair is valid; true enables submit.
            mismatch.observe(viewLifecycleOwner, LiveDataObserver(::setSubmitEnabled))
            errors.observe(viewLifecycleOwner, LiveDataObserver(::showError))
            loading.observe(viewLifecycleOwner, LiveDataObserver(::showLoading))
            result.observe(viewLifecycleOwner, LiveDataObserver(::handleResult))
        }
    }

    private fun setSubmitEnabled(isValid: Boolean) {
        binding.updatePasswordBody.submitPasswordButton.isEnabled = isValid
    }

    /**
     * A mismatch marks the confirm field. An empty or rule-breaking password marks the first field
     * with the requirements text.
     */
    private fun showError(error: PasswordValidationError) {
        when (error) {
            PasswordValidationError.PasswordMismatch ->
                binding.updatePasswordBody.confirmPasswordLayout.error = getString(R.string.password_does_not_match)
            PasswordValidationError.PasswordEmpty, PasswordValidationError.PasswordInvalid ->
                binding.updatePasswordBody.passwordLayout.error = getString(R.string.password_requirements)
        }
    }

    private fun showLoading(isLoading: Boolean) {
        binding.progressBar.root.isVisible = isLoading
        // The button is disabled while saving, so a second tap cannot start another save.
        binding.updatePasswordBody.submitPasswordButton.isEnabled = !isLoading
    }

    private fun handleResult(result: PasswordUpdateResult) {
        when (result) {
            PasswordUpdateResult.Success ->
                requireContext().showResourceMessageWithAction(R.string.password_successfully_updated) {
                    navigateBack()
                }
            PasswordUpdateResult.Failure ->
                requireContext().showCsrPhoneDialog(R.string.password_update_failed_dialog_message, analyticsHandler)
        }
    }

    /**
     * The keyboard is hidden before navigating so it does not stay open over the previous screen.
     * Both the toolbar and the success message use this path.
     */
    private fun navigateBack() {
        ViewInflater.hideKeyboard(this)
        navigateUp()
    }
}

/*
 * Collects the email address during registration. The view model is obtained through the
 * registration navigation graph's id. The field is restored from it and revalidated on every edit,
 * and the validation result enables the submit button. Submitting copies the incoming
 * RegistrationFields with the email and passes them to the username step.
 */
package org.seldenia.customerapp.authentication.registration.email

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import app.binding.EmailAddressEditBinding
import app.registration.RegistrationEmailFragmentArgs
import app.registration.RegistrationEmailViewModel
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
 * Email step of registration: collects the email address of the new login and passes it on with
 * the fields found in the account step.
 */
class RegistrationEmailFragment : Fragment(R.layout.fragment_registration_email) {

    @Inject lateinit var viewModelAssistedFactory: ViewModelFactory

    private val binding by viewBinding(EmailAddressEditBinding::bind)

    private val args: RegistrationEmailFragmentArgs by navArgs()

    /**
     * The view model is requested for the nav_graph_registration graph and created from its
     * SavedStateHandle by the injected factory.
     */
    private val viewModel: RegistrationEmailViewModel by navGraphSavedStateViewModels(R.id.nav_graph_registration) { handle ->
        viewModelAssistedFactory.create(handle)
    }

    /**
     * Reads the live text, with null turned into "".
     */
    private val email: String
        get() = binding.emailAddressEditText.text?.toString().orEmpty()

    override fun onAttach(context: Context) {
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            emailAddressEditLayout.editText?.run {
                // The text is restored before the watcher is added, so the restore is not treated
                // as an edit.
                setText(viewModel.getEmail())
                addTextChangedListener(FieldTextWatcher(emailAddressEditLayout) { viewModel.validateEmail(email) })
            }
            submitButton.setOnClickListener { onSubmitClicked() }
        }

        viewModel.validationResult.observe(
            viewLifecycleOwner,
            LiveDataObserver(this@RegistrationEmailFragment::setSubmitEnabled)
        )
        // This is called on every view creation, after the validation observer is in place.
        viewModel.onContinue()
    }

    private fun setSubmitEnabled(enabled: Boolean) {
        binding.submitButton.isEnabled = enabled
    }

    private fun onSubmitClicked() {
        // The email comes from the view model, not from the field. copy leaves the incoming
        // arguments unchanged.
        val fields = args.fields.copy(email = viewModel.getEmail())
        NavigationHelper.navigate(this, RegistrationEmailDirections.actionToUsername(fields))
    }
}

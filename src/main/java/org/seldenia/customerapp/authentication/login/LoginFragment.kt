/*
 * Runs sign-in. On first creation it asks the view model for application settings. Those settings
 * decide whether the "Mirage" username field is shown and whether a forced update blocks sign-in.
 * Without Mirage, sign-in launches the identity provider's authorization page through AppAuth. The
 * returned response is handed to the view model for token exchange, and the AuthManager's login
 * events then lead to loading the user. The view model's login outcome finally opens either the
 * link-account step or the account screens, carrying along any notification action saved while
 * signed out.
 */
package org.seldenia.customerapp.authentication.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.ActivityNavigator
import androidx.navigation.fragment.findNavController
import app.binding.LoginBinding
import app.util.DialogUtils
import common.NavigationHelper
import extensions.AppComponentProvider
import javax.inject.Inject
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import org.seldenia.customerapp.KubApplication
import org.seldenia.customerapp.R
import org.seldenia.customerapp.api.authentication.AuthEvent
import org.seldenia.customerapp.api.authentication.AuthManager
import org.seldenia.customerapp.authentication.AuthenticationActivity
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory

/**
 * Sign-in screen: signs in through the identity provider's page, or with a username alone when the
 * settings allow the demo mode, and leads to registration and sign-in help.
 */
class LoginFragment : Fragment(R.layout.fragment_login) {

    @Inject lateinit var viewModelAssistedFactory: ViewModelFactory

    private val binding by viewBinding(LoginBinding::bind)

    private val viewModel by createViewModelLazy(
        LoginViewModel::class,
        { viewModelStore },
        factoryProducer = {
            object : AbstractSavedStateViewModelFactory(this@LoginFragment, arguments) {
                override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelAssistedFactory.create(handle) as T
                }
            }
        }
    )

    /**
     * This is fetched from the application component on every access and needs an attached
     * activity.
     */
    private val authManager: AuthManager
        get() = (requireActivity().application as KubApplication).appComponent.authManager()

    /**
     * It is registered while the fragment is constructed, because AndroidX only accepts
     * registerForActivityResult before the fragment is created.
     */
    private val authorizationLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            onAuthorizationResult(result.data)
        }

    /**
     * Set by onVersionChecked. While true, onSignInClicked only shows the forced-update message.
     */
    private var isUpdateRequired = false

    /**
     * Peeks at the latest settings event without consuming it. It is false until the settings have
     * arrived.
     */
    private val isMirageAllowed: Boolean
        get() = viewModel.mirageAllowed.value?.peekContent() ?: false

    override fun onAttach(context: Context) {
        AppComponentProvider.authenticationComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Settings are requested only on first creation. After a configuration change the view
        // model already holds them.
        if (savedInstanceState == null) {
            viewModel.getApplicationSettings()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            versionName.text = appVersionName()
            // This sets the initial visibility from whatever is known now. The mirageAllowed
            // observer updates it once the settings arrive.
            usernameLayout.isVisible = isMirageAllowed
            signInButton.setOnClickListener { onSignInClicked() }
            createLoginButton.setOnClickListener {
                NavigationHelper.navigate(this@LoginFragment, LoginDirections.actionLoginToSignUp())
            }
            needHelpButton.setOnClickListener {
                NavigationHelper.navigate(this@LoginFragment, LoginDirections.actionLoginToNeedHelp())
            }
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        with(viewModel) {
            // Both the login-in-progress event and the plain progress value drive the same spinner
            // and button state. The last one to change wins.
            loginInProgress.observe(viewLifecycleOwner, LiveDataObserver(this@LoginFragment::setLoading))
            progress.observe(viewLifecycleOwner) { setLoading(it) }
            loginResult.observe(viewLifecycleOwner, LiveDataObserver(this@LoginFragment::handleLoginOutcome))
            usernameError.observe(viewLifecycleOwner, LiveDataObserver(this@LoginFragment::showUsernameError))
            errorMessage.observe(viewLifecycleOwner, LiveDataObserver(this@LoginFragment::showErrorMessage))
            versionCheck.observe(viewLifecycleOwner, LiveDataObserver(this@LoginFragment::onVersionChecked))
            mirageAllowed.observe(viewLifecycleOwner) { binding.usernameLayout.isVisible = it.peekContent() }
        }
        // Provider results reach this fragment through the AuthManager's loginEvents, not through
        // the view model.
        authManager.loginEvents.observe(viewLifecycleOwner, LiveDataObserver(this::handleAuthEvent))
    }

    /**
     * A username error left from an earlier attempt is cleared before retrying. In the Mirage mode
     * the typed username ("" if empty) goes straight to the view model; otherwise the provider's
     * page is launched.
     */
    private fun onSignInClicked() {
        if (isUpdateRequired) {
            showErrorMessage(R.string.forced_update_error)
            return
        }
        binding.usernameLayout.error = null
        if (isMirageAllowed) {
            viewModel.onLoginClicked(binding.usernameEditText.text?.toString().orEmpty())
        } else {
            startAuthorization()
        }
    }

    private fun startAuthorization() {
        // With no authorization service available, nothing happens and no spinner is shown.
        val authService = authManager.authService ?: return
        // The spinner is shown before the external page opens. Each branch of
        // onAuthorizationResult or handleAuthEvent later hides it or moves on.
        viewModel.showLoading()
        authorizationLauncher.launch(
            authService.getAuthorizationRequestIntent(authManager.createAuthorizationRequest())
        )
    }

    /**
     * The cases are checked in order. A response starts the token exchange, and an exception is
     * reported. When neither is present, including null data, only the spinner is hidden.
     */
    private fun onAuthorizationResult(data: Intent?) {
        val response = data?.let { AuthorizationResponse.fromIntent(it) }
        val exception = data?.let { AuthorizationException.fromIntent(it) }
        when {
            response != null -> viewModel.startAuthorization(this, response.createTokenExchangeRequest())
            exception != null -> viewModel.reportAuthException(this, exception)
            else -> viewModel.hideLoading()
        }
    }

    private fun handleAuthEvent(event: AuthEvent) {
        when (event) {
            // A fresh sign-in and an existing session both continue by loading the user.
            AuthEvent.Success, AuthEvent.AlreadySignedIn -> viewModel.getUser()
            AuthEvent.UserCancelled -> viewModel.hideLoading()
            // A password-reset event clears the spinner and sends the user to the sign-in help
            // screen.
            AuthEvent.PasswordReset -> {
                viewModel.hideLoading()
                NavigationHelper.navigate(this, LoginDirections.actionLoginToNeedHelp())
            }
            AuthEvent.GenericError -> viewModel.showGeneralError()
        }
    }

    /**
     * RequiresLinkAccount carries the username forward to the link step. Idle finishes sign-in:
     * the saved action is attached, the account activity is started, and this activity is finished
     * so back does not return here.
     */
    private fun handleLoginOutcome(outcome: LoginOutcome) {
        when (outcome) {
            is LoginOutcome.RequiresLinkAccount ->
                NavigationHelper.navigate(this, LoginDirections.loginToLinkAccount(outcome.username))
            LoginOutcome.Idle -> {
                handOnSavedAction()
                NavigationHelper.navigate(this, R.id.account_activity)
                requireActivity().finish()
            }
        }
    }

    /**
     * A notification opened while signed out left its action with AuthenticationActivity; the
     * account screens are started with it, so that they open what it asks for, and it is cleared.
     */
    private fun handOnSavedAction() {
        // The cast requires this fragment to be hosted by AuthenticationActivity.
        val appPreferences = (requireActivity() as AuthenticationActivity).appPreferences
        val action = appPreferences.intentAction
        // The stored action is cleared as soon as it is read, so it is handed on only once.
        appPreferences.intentAction = null
        (findNavController().graph.findNode(R.id.account_activity) as ActivityNavigator.Destination)
            .setAction(action?.ifEmpty { null })
    }

    /**
     * The sign-in button is disabled while busy, so a second authorization cannot start.
     */
    private fun setLoading(isLoading: Boolean) {
        with(binding) {
            progressBar.root.isVisible = isLoading
            signInButton.isEnabled = !isLoading
        }
    }

    /**
     * This also hides the spinner, because a username error ends the attempt.
     */
    private fun showUsernameError(hasError: Boolean) {
        binding.usernameLayout.error = if (hasError) getString(R.string.login_general_error) else null
        viewModel.hideLoading()
    }

    private fun showErrorMessage(@StringRes messageId: Int) {
        DialogUtils.showResourceMessage(requireContext(), messageId)
    }

    /**
     * The flag is kept so that later sign-in clicks are refused with the same message.
     */
    private fun onVersionChecked(isUpdateRequired: Boolean) {
        this.isUpdateRequired = isUpdateRequired
        if (isUpdateRequired) {
            showErrorMessage(R.string.forced_update_error)
        }
    }

    /**
     * The installed package's versionName is shown under the form. It may be null.
     */
    private fun appVersionName(): String? {
        val context = requireContext()
        return context.packageManager.getPackageInfo(context.packageName, 0).versionName
    }
}

/*
 * Holds OIDC tokens in memory and runs AppAuth authorization, end-session and token requests
 * against endpoints taken from an AuthConfig. Callers must call initialize before building any
 * request, and bindLifecycle before reauthenticate, because both set lateinit state that those
 * paths read. Token responses update the in-memory tokens, save them through AppPreferences and
 * post an AuthEvent to loginEvents. A successful refresh sets a fifteen-minute expiry and arms a
 * timer that refreshes again shortly before it. Once the first refresh succeeds, refreshes
 * therefore continue in a chain.
 */
package org.seldenia.customerapp.api.authentication

import android.content.Context
import android.net.Uri
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.coroutineScope
import androidx.lifecycle.distinctUntilChanged
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.text.Resettable
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.ClientAuthentication
import net.openid.appauth.ClientSecretBasic
import net.openid.appauth.EndSessionRequest
import net.openid.appauth.TokenRequest
import net.openid.appauth.TokenResponse
import org.seldenia.customerapp.core.viewmodel.Event
import app.prefs.AppPreferences
import app.api.service.SessionService

/**
 * AuthManager controls all Authentication interactions for the CustomerApp and utilizes AppAuth to interact
 * with the Identity Server.
 */
class AuthManager(
    private val appPreferences: AppPreferences,
    private val sessionApi: SessionService
) : LifecycleObserver {
    /**
     * KubAuthenticator reads this to build the Bearer header; only this class can assign it.
     */
    var accessToken: String? = null
        private set
    private var refreshToken: String? = null
    private var idToken: String? = null
    /**
     * Only a successful refresh sets this; while it is null, scheduleReauthenticate arms no timer.
     */
    private var expiresAt: Date? = null

    private lateinit var clientId: String
    var authService: AuthorizationService? = null
        private set
    private lateinit var serviceConfiguration: AuthorizationServiceConfiguration

    private lateinit var coroutineScope: CoroutineScope

    /**
     * Written with postValue, which may be called off the main thread, as in the token callbacks
     * and the timer path.
     */
    private val loginEventSource = MutableLiveData<Event<AuthEvent>>()
    /**
     * Events that occur during the Authentication flow, delivered as [AuthEvent]s wrapped in [Event]s.
     */
    val loginEvents: LiveData<Event<AuthEvent>> = loginEventSource.distinctUntilChanged()

    private val logoutEventSource = MutableLiveData<Event<AuthEvent>>()
    /**
     * Similar to the [loginEvents] but tracks events surrounding the end of a session.
     */
    val logoutEvents: LiveData<Event<AuthEvent>> = logoutEventSource.distinctUntilChanged()

    /**
     * add appends without checking for duplicates, and remove drops only the first equal entry.
     */
    private val forcedLogoutListeners: MutableList<Resettable> = mutableListOf()

    private fun onTokenResponse(response: TokenResponse?, exception: AuthorizationException?) {
        when {
            response != null -> {
                // Missing tokens become empty strings, so a response without a refresh token
                // leaves hasTokens false and makes later reauthenticate calls return at once.
                accessToken = response.accessToken ?: ""
                refreshToken = response.refreshToken ?: ""
                idToken = response.idToken ?: ""
                saveTokens()
                loginEventSource.postValue(Event(AuthEvent.Success))
            }
            else -> loginEventSource.postValue(Event(AuthEvent.GenericError))
        }
    }

    /**
     * Null tokens are stored as empty strings, and has_access_token is always written as true
     * whatever the token strings hold.
     */
    private fun saveTokens() {
        val tokens = mapOf(
            "access_token" to (accessToken ?: ""),
            "refresh_token" to (refreshToken ?: ""),
            "id_token" to (idToken ?: ""),
            "has_access_token" to "true"
        )
        appPreferences.putAll(tokens)
    }

    private fun scheduleReauthenticate() {
        expiresAt?.let { expiresAt ->
            val delta = expiresAt.time - Date().time - 30000
            // The timer fires 30 s before expiry. With the fifteen-minute expiry set on refresh,
            // delta is 900000 - 30000 = 870000 ms. An expiry less than 30 s away arms nothing.
            if (delta > 0) {
                // Each call creates a new Timer whose task launches reauthenticate in the
                // lifecycle scope.
                Timer().schedule(
                    object: TimerTask() {
                        override fun run() {
                            coroutineScope.launch(Dispatchers.Default) { reauthenticate() }
                        }
                    },
                    delta
                )
            }
        }
    }

    private fun hasTokens(): Boolean {
        // All three tokens must be non-blank; the empty strings that clear assigns make this
        // false.
        return !refreshToken.isNullOrBlank()
                && !accessToken.isNullOrBlank()
                && !idToken.isNullOrBlank()
    }

    /**
     * Values already saved in AppPreferences are left as they are. A timer that is already armed
     * still fires, but reauthenticate then returns at once because hasTokens is false.
     */
    fun clear() {
        accessToken = ""
        refreshToken = ""
        idToken = ""
        expiresAt = null
    }

    fun performTokenRequest(tokenRequest: TokenRequest) {
        // Does nothing while authService is null, that is, before initialize; the result is
        // handled by onTokenResponse.
        authService?.performTokenRequest(
            tokenRequest,
            newCorrelationContext()
        ) { response, exception -> onTokenResponse(response, exception) }
    }

    private fun newCorrelationContext(): ClientAuthentication {
        return ClientSecretBasic("")
    }

    suspend fun reauthenticate() {
        if (!hasTokens()) return

        // Needs coroutineScope from bindLifecycle; the refresh result reaches onRefreshResponse
        // through the callback.
        val refreshJob = coroutineScope.launch(Dispatchers.Default) {
            authService?.let { authService ->
                authService.performTokenRequest(createRefreshTokenRequest()) { response, ex ->
                    onRefreshResponse(response, ex)
                }
            }
        }
        refreshJob.join()
    }

    private fun onRefreshResponse(response: TokenResponse?, exception: AuthorizationException?) {
        if (response != null) {
            // Unlike onTokenResponse, a missing access token is stored as null, while a missing
            // refresh or id token keeps the previous value.
            accessToken = response.accessToken
            refreshToken = response.refreshToken ?: refreshToken
            idToken = response.idToken ?: idToken

            // Calculate new expire date for token
            // The expiry is set to 900000 ms, 15 minutes from now, not read from the token
            // response.
            appPreferences.tokenExpiresAt = Date(Date().time + 900000)

            // Reads the expiry back from preferences so that the timer scheduled next uses the
            // stored value.
            expiresAt = appPreferences.tokenExpiresAt
            scheduleReauthenticate()
            saveTokens()
        } else if (exception != null) {
            loginEventSource.postValue(Event(AuthEvent.GenericError))
        } else {
            loginEventSource.postValue(Event(AuthEvent.GenericError))
        }
    }

    fun removeForcedLogoutListener(forcedLogoutListener: Resettable) {
        forcedLogoutListeners.remove(forcedLogoutListener)
    }

    fun bindLifecycle(lifecycle: Lifecycle) {
        // lifecycle.coroutineScope is cancelled when the lifecycle is destroyed, so timer launches
        // after that point do not run.
        coroutineScope = lifecycle.coroutineScope
        lifecycle.addObserver(this)
    }

    suspend fun reauthenticateIfNeeded() {
        // Refreshes only when preferences report a logged-in user and all three in-memory tokens
        // are non-blank.
        if (appPreferences.isLoggedIn() && hasTokens()) reauthenticate()
    }

    fun addForcedLogoutListener(forcedLogoutListener: Resettable) {
        forcedLogoutListeners.add(forcedLogoutListener)
    }

    /**
     * Builds a code-flow request with the openid and profile scopes; serviceConfiguration and
     * clientId must already be set by initialize.
     */
    fun createAuthorizationRequest(): AuthorizationRequest {
        return AuthorizationRequest
            .Builder(
                serviceConfiguration,
                clientId,
                "code",
                Uri.parse("msauth://customerapp.example/SIGNATURE_HASH_PLACEHOLDER")
            )
            .setScope("openid profile")
            .build()
    }

    fun createEndSessionRequest(): EndSessionRequest {
        return EndSessionRequest.Builder(serviceConfiguration)
            .setPostLogoutRedirectUri(Uri.parse("msauth://customerapp.example/SIGNATURE_HASH_PLACEHOLDER"))
            .build()
    }

    /**
     * Builds a refresh_token grant from the current refreshToken, using the same scopes as the
     * login request.
     */
    fun createRefreshTokenRequest(): TokenRequest {
        return TokenRequest
            .Builder(serviceConfiguration, clientId)
            .setGrantType("refresh_token")
            .setScope("openid profile")
            .setRefreshToken(refreshToken)
            .build()
    }

    /**
     * Checks the exception text against each phrase in order and posts the event for the first
     * match. Text that matches none of them gives GenericError.
     */
    fun handleAuthException(exception: Exception) {
        if (exception.toString().contains("AADB2C90118")) {
            loginEventSource.postValue(Event(AuthEvent.PasswordReset))
        }
        else if (exception.toString().contains("An account is already signed in")) {
            loginEventSource.postValue(Event(AuthEvent.AlreadySignedIn))
        }
        else if (exception.toString().contains("User cancelled flow")) {
            loginEventSource.postValue(Event(AuthEvent.UserCancelled))
        }
        else {
            loginEventSource.postValue(Event(AuthEvent.GenericError))
        }
    }

    /**
     * No registration endpoint is given, so only the authorization, token and end-session
     * endpoints come from authConfig.
     */
    fun initialize(context: Context, authConfig: AuthConfig) {
        authService = AuthorizationService(context)
        clientId = authConfig.clientId
        serviceConfiguration = AuthorizationServiceConfiguration(
            Uri.parse(authConfig.authUri),
            Uri.parse(authConfig.tokenUri),
            /* registrationEndpoint */ null,
            Uri.parse(authConfig.endSessionUri)
        )
    }
}

/*
 * Drives the login screen: it fetches application settings into preferences, checks a reported
 * version against 2.5.5 and runs the login request, posting each result to LiveData streams the
 * screen observes. getApplicationSettings stores its coroutine in settingsJob, and onLoginClicked
 * joins that job before it reads isNewerVersion and the mirage flag, so the settings fetch should
 * be started before login. A failed fetch schedules a retry 60 seconds later through a Timer
 * guarded by retryScheduled. A successful login passes through handleUserResponse, which either
 * stores the person id or asks for account linking, while failures go to showGeneralError.
 * Auth-manager calls go through the KubApplication component of the hosting fragment's activity.
 */
package org.seldenia.customerapp.authentication.login

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.session.AccountSession
import app.account.session.Result
import app.listeners.EventDispatcher
import app.prefs.AppPreferences
import app.repository.providers.UserRepositoryBridge
import app.session.LoginPerson
import app.settings.ApplicationSettingsRepository
import analytics.login.LoginEvents
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.openid.appauth.TokenRequest
import org.seldenia.customerapp.KubApplication
import org.seldenia.customerapp.R
import org.seldenia.customerapp.analytics.Screen
import org.seldenia.customerapp.core.viewmodel.Event
import org.seldenia.customerapp.database.KubDatabase
import ui.DialogState
import java.util.Timer
import java.util.TimerTask

class LoginViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val accountSession: AccountSession,
    private val userRepository: UserRepositoryBridge,
    private val appPreferences: AppPreferences,
    private val analyticsHandler: EventDispatcher,
    private val applicationSettingsRepository: ApplicationSettingsRepository,
    private val kubDatabase: KubDatabase
): ViewModel() {

    /**
     * Each private Mutable holder is exposed only through a distinctUntilChanged view, so
     * observers are not called again when a new value equals the current one.
     */
    private val loginInProgressMutable = MutableLiveData<Event<Boolean>>()
    val loginInProgress = loginInProgressMutable.distinctUntilChanged()

    private val enabledMutable = MutableLiveData(Event(false))
    private val enabled = enabledMutable.distinctUntilChanged()

    private val loginResultMutable = MutableLiveData<Event<LoginOutcome>>()
    val loginResult = loginResultMutable.distinctUntilChanged()

    private val usernameErrorMutable = MutableLiveData<Event<Boolean>>()
    val usernameError = usernameErrorMutable.distinctUntilChanged()

    private val dialogMutable = MutableLiveData<Event<DialogState>>(Event(DialogState(false)))
    val dialog = dialogMutable.distinctUntilChanged()

    private val errorMessageMutable = MutableLiveData<Event<Int>>()
    val errorMessage = errorMessageMutable.distinctUntilChanged()

    private val messageMutable = MutableLiveData<Event<String>>()
    val message = messageMutable.distinctUntilChanged()

    private val versionCheckMutable = MutableLiveData<Event<Boolean>>()
    val versionCheck = versionCheckMutable.distinctUntilChanged()

    /**
     * Unlike the other holders, this one holds a bare Boolean: true after a failed settings fetch
     * with a retry pending, and false once a fetch succeeds.
     */
    private val progressMutable = MutableLiveData<Boolean>()
    val progress = progressMutable.distinctUntilChanged()

    /**
     * Code here only ever sets this to true (when the settings mode is "mirage"), so once it is
     * granted it stays granted for this ViewModel.
     */
    private val mirageAllowedMutable = MutableLiveData<Event<Boolean>>()
    val mirageAllowed = mirageAllowedMutable.distinctUntilChanged()

    /**
     * retryScheduled stops a second Timer from being scheduled while one is pending;
     * isNewerVersion keeps the last successful version check and blocks login when it is true.
     */
    private var retryScheduled = false
    private var isNewerVersion = false

    /**
     * Requires a fragment attached to an activity whose application is KubApplication; a null
     * fragment or activity makes the cast throw.
     */
    fun startAuthorization(activity: Fragment?, request: TokenRequest) {
        (activity?.activity?.application as KubApplication).appComponent.authManager().performTokenRequest(request)
    }

    private fun scheduleRetry(seconds: Long) {
        if (retryScheduled) return

        val timer = Timer()

        // The task runs on the Timer's own thread after 1000 * seconds ms (60 gives 60000 ms). It
        // relaunches the fetch, then clears the flag so that a later failure can schedule again.
        timer.schedule(object : TimerTask() {
            override fun run() {
                getApplicationSettings()
                retryScheduled = false
            }
        }, 1000 * seconds)
        // The flag is set after scheduling, so the guard above rejects repeat calls until the task
        // has run.
        retryScheduled = true
    }

    /**
     * Any parse failure in isNewerThanMinimum is caught and reported as false, and the
     * isNewerVersion field then keeps its previous value.
     */
    private fun checkVersion(minimumVersion: String) {
        try {
            val isNewerVersion = isNewerThanMinimum(minimumVersion)
            versionCheckMutable.value = Event(isNewerVersion)
            this.isNewerVersion = isNewerVersion
        } catch (e: Exception) {
            versionCheckMutable.value = Event(false)
        }
    }

    // True when the given dotted version is above 2.5.5
    private fun isNewerThanMinimum(minimumVersion: String): Boolean {
        // The argument fills the current* values and the fixed 2.5.5 fills the minimum* values.
        // Example: "2.6.0" gives 2 == 2 and 6 > 5, so true; "2.5.5" is false at every step; "2.5"
        // throws on index 2 and "2.x.1" throws NumberFormatException, and checkVersion catches
        // both.
        val currentVersionNums = minimumVersion.split(".").map { it.toInt() }
        val minimumVersionNums = "2.5.5".split(".").map { it.toInt() }

        val currentMajor = currentVersionNums[0]
        val currentMinor = currentVersionNums[1]
        val currentRevision = currentVersionNums[2]

        val miniumMajor = minimumVersionNums[0]
        val minimumMinor = minimumVersionNums[1]
        val minimumRevision = minimumVersionNums[2]

        return currentMajor >  miniumMajor ||
                currentMajor == miniumMajor && currentMinor > minimumMinor  ||
                currentMajor == miniumMajor && currentMinor == minimumMinor && currentRevision > minimumRevision
    }

    /**
     * Kept so that onLoginClicked can join the latest settings fetch; each call to
     * getApplicationSettings replaces it.
     */
    private var settingsJob : Job? = null

    fun getApplicationSettings() {
        // Launched on viewModelScope, so the fetch is cancelled if the ViewModel is cleared.
        settingsJob = viewModelScope.launch {
            analyticsHandler.reportScreen(Screen.Login.screenName, "Login")
            when (val result = applicationSettingsRepository.fetch()) {
                is Result.Success -> {
                    progressMutable.value = false
                    val applicationSettings = result.body

                    // Every feature flag that comes back null is stored as false.
                    appPreferences.isShowConsumptionWebView = (
                        applicationSettings.featureFlags.enableCustomerUsageDetail ?: false
                    )
                    appPreferences.isShowUsageThresholdsNotifications = (
                        applicationSettings.featureFlags.enableCustomerUsageNotifications ?: false
                    )
                    appPreferences.isShowPrePayEnroll = (
                        applicationSettings.featureFlags.enableCustomerMobilePrepayEnroll ?: false
                    )
                    appPreferences.setAmexEnabled(
                        applicationSettings.featureFlags.enableCustomerAmexPayments ?: false
                    )
                    appPreferences.isShowInAppFeedback = (
                        applicationSettings.featureFlags.enableCustomerMobileNativeInAppFeedback ?: false
                    )
                    appPreferences.isShowSmsDisclaimer = (
                        applicationSettings.featureFlags.enableCustomerSmsDisclaimer ?: false
                    )
                    appPreferences.isShowFinalNoticeExtensionForCollections = (
                        applicationSettings.featureFlags.enableCustomerFinalNoticeExtensionForCollections ?: false
                    )
                    appPreferences.isShowFinalNoticeExtensionForSeverance = (
                        applicationSettings.featureFlags.enableCustomerFinalNoticeExtensionForSeverance ?: false
                    )

                    appPreferences.isShowNewConnectionFee = (
                        applicationSettings.featureFlags.enableCustomerStartServiceConnectionFee ?: false
                    )
                    // Any other mode leaves the mirage flag as it was rather than resetting it.
                    if (applicationSettings.mode == "mirage") {
                        mirageAllowedMutable.value = Event(true)
                    }

                    // This runs last inside the job, so onLoginClicked, which joins the job, sees
                    // the updated isNewerVersion.
                    checkVersion(applicationSettings.minimumVersion)
                }
                is Result.Failure -> {
                    // Only these two flags are written on failure; the other feature flags are not
                    // touched in this branch.
                    appPreferences.isShowConsumptionWebView = false
                    appPreferences.isShowUsageThresholdsNotifications = false
                    versionCheckMutable.value = Event(false)
                    progressMutable.value = true
                    // The retry is ignored if one is already pending.
                    scheduleRetry(60)
                }
            }
        }

        // These two calls follow the launch without waiting for the fetch to finish.
        appPreferences.clearSettings()

        kubDatabase.resetDatabase()
    }
    //-------------------- Section for user login -----------------------------------------------------//

    fun getUser() {
        viewModelScope.launch {
            val result = userRepository.requestPasswordReset("me")

            // Success is handed to handleUserResponse; any other result shows the general error.
            if (result is Result.Success<*>)
                handleUserResponse(result)
            else
                showGeneralError()
        }
    }

    fun reportAuthException(activity: Fragment?, exception: Exception) {
        (activity?.activity?.application as KubApplication).appComponent.authManager().handleAuthException(exception)
    }

    /**
     * Shared failure path: posts the general error string id, logs a login failure event and
     * clears the in-progress flag.
     */
    fun showGeneralError() {
        errorMessageMutable.value = Event(R.string.general_error)
        analyticsHandler.dispatchEvent(LoginEvents.INSTANCE.loginFailure())
        loginInProgressMutable.value = Event(false)
    }
    private fun handleUserResponse(result: Result.Success<*>) {
        // Requires the Success body to be a LoginPerson; any other body makes this cast throw.
        val body = result.body as LoginPerson
        // When handled is true, the user is asked to link the account under the person's user
        // name; otherwise the login counts as a success and the person id becomes the current
        // person.
        val outcome: LoginOutcome =
        if (body.handled) {
            analyticsHandler.dispatchEvent(LoginEvents.INSTANCE.loginNeedsWebkeyVerification())
            LoginOutcome.RequiresLinkAccount(body.person.userName)
        } else {
            analyticsHandler.dispatchEvent(LoginEvents.INSTANCE.loginSuccess())
            appPreferences.currentPerson = body.person.id
            LoginOutcome.Idle
        }
        loginResultMutable.value = Event(outcome)
    }

    fun onLoginClicked(username: String) {
        // Set before the coroutine starts, so the screen shows progress while the settings job is
        // awaited.
        loginInProgressMutable.value = Event(true)

        viewModelScope.launch {
            // Returns at once if there is no job or it has finished, so the version and mirage
            // checks below use the latest fetch's results.
            settingsJob?.join()
            // A reported version newer than 2.5.5 stops login here without posting any error.
            if (isNewerVersion) {
                loginInProgressMutable.value = Event(false)
                return@launch
            }

            // A missing value counts as false, so login is refused until a settings fetch has
            // reported mirage mode.
            val allowMirage = (mirageAllowedMutable.value?.peekContent() ?: false)
            if (!allowMirage) {
                // loginInProgress is reset on this path.
                usernameErrorMutable.value = Event(true)
                loginInProgressMutable.value = Event(false)
                return@launch
            }

            // Success goes to handleUserResponse and Failure to showGeneralError.
            val result = userRepository.changePassword(username, "password");
            when(result) {
                is Result.Success<*> -> handleUserResponse(result)
                is Result.Failure -> showGeneralError()
            }
        }
    }

    /**
     * This has the same fragment and KubApplication requirement as startAuthorization, with the
     * call made inside viewModelScope.
     */
    fun reauthenticate(activity: Fragment?){
        viewModelScope.launch {
            (activity?.activity?.application as KubApplication).appComponent.authManager().reauthenticate()
        }
    }

    /**
     * Order: refetch settings (which also clears settings and resets the database), reset the
     * database, clear the current person, then clear the account session.
     */
    fun logout() {
        //reset app settings
        getApplicationSettings()

        kubDatabase.resetDatabase()

        appPreferences.currentPerson = null

        accountSession.clear()
    }

    /**
     * showLoading and hideLoading drive the same loginInProgress stream that onLoginClicked sets.
     */
    fun showLoading() {
        loginInProgressMutable.value = Event(true)
    }

    fun hideLoading() {
        loginInProgressMutable.value = Event(false)
    }

    /**
     * Posts DialogState(false), the same value the dialog stream starts with.
     */
    fun showDialog(username: String)
    {
        dialogMutable.value = Event(DialogState(false))
    }
}

/*
 * Application entry point that builds the dependency graph and starts app-wide services. onCreate
 * first builds appComponent through the overridable createAppComponent, and every later step reads
 * from it. The steps are auth setup from a JSON raw resource, a reset of device preferences, an
 * asynchronous fetch of the installation id, a notification channel and activity tracking.
 * ActivityHolder holds a weak reference to the foreground activity, which ActivityLifecycleTracker
 * keeps current.
 */
package org.seldenia.customerapp

import android.app.Activity
import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import android.provider.Settings
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.di.NetworkModule
import app.di2.AppComponent
import injection.ApplicationComponent
import app.factory.AccountComponent
import factory.AccountComponentProvider
import app.text.capitalize
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.installations.FirebaseInstallations
import logging.AppLogger
import java.io.BufferedReader
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import org.seldenia.customerapp.api.authentication.AuthConfig
import app.di3.AuthenticationComponent
import app.di3.AuthenticationComponentProvider

open class KubApplication : Application(), AuthenticationComponentProvider,
    AccountComponentProvider {

    /**
     * Assigned in createAppComponent during onCreate, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appComponent: ApplicationComponent

    /**
     * Each call runs the builder again, and nothing here caches the result.
     */
    override fun getAuthenticationComponent(): AuthenticationComponent =
        appComponent.authenticationComponentBuilder().build()

    override fun provideAccountComponent(): AccountComponent {
        return appComponent.accountComponentBuilder().build()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    val authConfigResId: Int
        get() = R.raw.auth_config_tst

    /**
     * Open so a subclass can supply another graph, but any override must assign appComponent,
     * because onCreate uses it right after the call.
     */
    open fun createAppComponent() {
        appComponent = AppComponent.builder()
            .application(this)
            .networkModule(NetworkModule("https://tst.customerapp.example/"))
            .build()
    }

    override fun onCreate() {
        super.onCreate()

        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.getDefaultNightMode())
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)

        createAppComponent()

        appComponent.authManager().run {
            initialize(
                context = this@KubApplication,
                authConfig = BufferedReader(
                    InputStreamReader(resources.openRawResource(authConfigResId), Charsets.UTF_8)
                ).use { it.readText() }.let {
                    // The whole resource is read as text, and if the adapter yields null a default
                    // AuthConfig is used instead.
                    appComponent.gson().getAdapter(AuthConfig::class.java).fromJson(it) ?: AuthConfig()
                }
            )
            bindLifecycle(ProcessLifecycleOwner.get().lifecycle)
            addForcedLogoutListener(appComponent.accountSession())
        }

        appComponent.appPreferences().run {
            // Stored preferences are wiped on every start, and the device name and model are then
            // written again. The device id is not refilled here but later, by the installation-id
            // callback.
            clear()
            deviceName = this@KubApplication.deviceName
            deviceType = deviceModelName
        }
        // The device id preference is filled asynchronously, so it can be missing right after
        // startup.
        FirebaseInstallations.getInstance().id.addOnSuccessListener(this::registerPushToken)

        createNotificationChannel2()

        registerLifecycleCallbacks()

        AppLogger.setup()

        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)
    }

    open fun isTestEnvironment(context: Context): Boolean {
        return false
    }

    /**
     * Tries the global device name, then the system Bluetooth name, skipping either when empty.
     * Next comes the secure Bluetooth name, which is used even if empty. The model name is the
     * fallback only when that last one is null.
     */
    private val deviceName: String
        get() = (Settings.Global.getString(contentResolver, "device_name")
            ?.takeUnless { it.isEmpty() }
            ?: Settings.System.getString(
                contentResolver,
                "bluetooth_name"
            )?.takeUnless { it.isEmpty() }
            ?: Settings.Secure.getString(contentResolver, "bluetooth_name"))
            ?: deviceModelName

    private val deviceModelName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return when {
                // Case is ignored when the model starts with the maker, so maker "Acme" with model
                // "acme X1" gives the capitalized model alone. Model "X1" gives the capitalized
                // maker, a space, then the model.
                model.startsWith(manufacturer, true) -> model.capitalize()
                else -> manufacturer.capitalize() + " " + model
            }
        }

    /**
     * Receives the Firebase installation id, not a push token, and stores it as the device id.
     */
    private fun registerPushToken(pushToken: String) {
        with(appComponent.appPreferences()) {
            deviceId = pushToken
        }
    }

    private fun registerLifecycleCallbacks() {
        registerActivityLifecycleCallbacks(ActivityLifecycleTracker())
    }

    private fun createNotificationChannel2() {
        // Channel id and name come from string resources, so the same channel is created again on
        // each start.
        NotificationChannel(
            getString(R.string.general_channel_id),
            getString(R.string.general_channel_name),
            NotificationManager.IMPORTANCE_HIGH
        ).also {
            with(getSystemService(NOTIFICATION_SERVICE) as NotificationManager) {
                createNotificationChannel(it)
            }
        }
    }

    companion object ActivityHolder {
        /**
         * Weak, so a closed activity can still be garbage-collected. getActivity returns null
         * after clearActivity or once the activity is collected.
         */
        private var activityRef: WeakReference<Activity>? = null

        fun clearActivity() {
            activityRef?.clear()
        }

        fun getActivity(): Activity? {
            return activityRef?.get()
        }

        fun setActivity(activity: Activity) {
            activityRef = WeakReference(activity)
        }
    }

}

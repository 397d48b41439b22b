/*
 * Runs the app with its network module pointed at a local CustomerApiStandIn and its sign-in
 * configuration at a SignInStandIn built on that same API object. createAppComponent starts both
 * servers and installs a browser before it builds the component. onCreate then gives the auth
 * manager the sign-in endpoints and issues a push token. shutdown stops both servers, and each
 * test calls it when done.
 */
package org.seldenia.customerapp

import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.Signature
import android.net.Uri
import androidx.core.content.FileProvider
import app.di.NetworkModule
import app.di2.AppComponent
import com.google.firebase.FirebaseApp
import org.robolectric.Shadows.shadowOf
import org.seldenia.customerapp.api.authentication.AuthConfig
import org.seldenia.customerapp.notifications.KubFirebaseMessagingService
import stubs.AndroidKeyStoreStandIn
import stubs.CustomerApiStandIn
import stubs.FirebaseMessagingStandIn
import stubs.SignInStandIn

/**
 * The app, with its component pointed at the API stand-in and its sign-in configuration at the
 * sign-in stand-in (both on this machine), a browser installed for AppAuth to open, and a push
 * registration token from the messaging stand-in.
 */
class StandInApplication : KubApplication() {
    val api = CustomerApiStandIn()
    val signIn = SignInStandIn(api)

    init {
        // Crashlytics hands an uncaught exception on to the default handler it found, and ends
        // the JVM when there is none; this one prints it, so the test that caused it fails alone.
        if (Thread.getDefaultUncaughtExceptionHandler() == null) {
            Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in $thread"); e.printStackTrace() }
        }
    }

    override fun createAppComponent() {
        // The key store replacement and FirebaseApp are set up first, before any part of the
        // component could use them, and the servers start before api.url is handed to
        // NetworkModule.
        AndroidKeyStoreStandIn.install()
        FirebaseApp.initializeApp(this)
        api.start()
        signIn.start()
        installBrowser()
        appComponent = AppComponent.builder()
            .application(this)
            .networkModule(NetworkModule(api.url.toString()))
            .build()
    }

    override fun onCreate() {
        super.onCreate()
        // Each test is a new app process with its own files folder, but Robolectric keeps the
        // FileProvider's static cache of folder paths from the test before; a process starts without.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        appComponent.authManager().initialize(
            this,
            AuthConfig(
                signIn.authorizationEndpoint.toString(),
                signIn.tokenEndpoint.toString(),
                signIn.endSessionEndpoint.toString(),
                "customerapp"
            )
        )
        // Runs last, once the component and auth manager are set up.
        FirebaseMessagingStandIn.issueToken(KubFirebaseMessagingService::class.java)
    }

    fun shutdown() {
        api.shutdown()
        signIn.shutdown()
    }

    private fun installBrowser() {
        val browser = "org.example.browser"
        // AppAuth looks for apps that can view a browsable http URL. This answers that query with
        // one activity whose filter accepts both http and https.
        shadowOf(packageManager).addResolveInfoForIntent(
            Intent(Intent.ACTION_VIEW, Uri.fromParts("http", "", null)).addCategory(Intent.CATEGORY_BROWSABLE),
            ResolveInfo().apply {
                activityInfo = ActivityInfo().apply { packageName = browser; name = "Browser" }
                filter = IntentFilter(Intent.ACTION_VIEW).apply {
                    addCategory(Intent.CATEGORY_BROWSABLE)
                    addDataScheme("http")
                    addDataScheme("https")
                }
            }
        )
        // The browser lookup also reads the package's info, so the package is installed with a
        // version name and a signature, not only an activity that resolves.
        shadowOf(packageManager).installPackage(PackageInfo().apply {
            packageName = browser
            versionName = "1.0"
            @Suppress("DEPRECATION")
            signatures = arrayOf(Signature(ByteArray(16)))
        })
    }
}

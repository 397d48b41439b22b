package org.seldenia.customerapp.repository

import app.di.NetworkModule
import app.di2.AppComponent
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment
import stubs.AndroidKeyStoreStandIn
import stubs.CustomerApiStandIn

/**
 * Starts the API stand-in and builds the app's component against it, in the state the app is in
 * once the seed's user has signed in: tokens saved, person 9000000001 and account 1000000001
 * current, the person in the session and the local store.
 */
class StandInDataLayer : ExternalResource() {
    val api = CustomerApiStandIn()
    lateinit var component: AppComponent

    override fun before() {
        // The provider must be registered before the component is built, because the app's
        // encrypted preferences ask for an AndroidKeyStore provider.
        AndroidKeyStoreStandIn.install()
        component = AppComponent.builder()
            .application(RuntimeEnvironment.getApplication())
            .networkModule(NetworkModule(api.start().toString()))
            .build()
        component.appPreferences().run {
            putAll(mapOf("access_token" to "avery-token", "has_access_token" to "true"))
            currentPerson = "9000000001"
            accountId = "1000000001"
        }
        // Fails the setup at once if the seeded person cannot be loaded, so every test starts with
        // the person present.
        runBlocking { checkNotNull(component.personRepository().getPerson()) }
    }

    override fun after() {
        api.shutdown()
        component.kubDatabase().close()
    }
}

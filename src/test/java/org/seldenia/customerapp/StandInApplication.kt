package org.seldenia.customerapp

import app.di.NetworkModule
import app.di2.AppComponent
import com.google.firebase.FirebaseApp
import stubs.AndroidKeyStoreStandIn
import stubs.CustomerApiStandIn

/** The app, with its component pointed at the API stand-in. */
class StandInApplication : KubApplication() {
    val api = CustomerApiStandIn()

    override fun createAppComponent() {
        AndroidKeyStoreStandIn.install()
        FirebaseApp.initializeApp(this)
        api.start()
        appComponent = AppComponent.builder()
            .application(this)
            .networkModule(NetworkModule(api.url.toString()))
            .build()
    }
}

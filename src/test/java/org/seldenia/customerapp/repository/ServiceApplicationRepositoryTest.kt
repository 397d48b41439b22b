package org.seldenia.customerapp.repository

import android.app.Application
import app.account.session.Result
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.seldenia.customerapp.model.Address
import org.seldenia.customerapp.model.ServiceApplication
import org.seldenia.customerapp.model.StopApplication

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceApplicationRepositoryTest {

    @get:Rule
    val dataLayer = StandInDataLayer()

    @Test
    fun aStopApplicationIsCreatedUpdatedAndSubmitted() = runBlocking {
        val applications = dataLayer.component.serviceApplicationRepository()
        // The stop date is thirty days after the current time, so it lies in the future whenever
        // the test runs.
        val stop = StopApplication(
            account = "1000000002",
            premise = "5000000002",
            stopDate = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30)),
            billingAddress = Address("101 Elm Street", null, "Seldenia", "TN", "37901")
        )
        val draft = ServiceApplication(
            person = "9000000001", emailAddress = "avery.quinn@example.com", username = "avery", stopApplication = stop
        )

        val created = (applications.save(draft) as Result.Success).body as ServiceApplication
        assertEquals("Draft", created.workflowStatus)
        assertEquals("5000000002", created.stopApplication!!.premise)

        // The returned object is changed in place and sent again. The id check that follows shows
        // that this updated the record rather than creating a second one.
        created.emailAddress = "avery@example.org"
        val saved = (applications.prepareApplication(created) as Result.Success).body as ServiceApplication
        assertEquals(created.id, saved.id)
        assertEquals("avery@example.org", saved.emailAddress)

        val submitted = (applications.submitStartApplication(saved) as Result.Success).body as ServiceApplication
        assertEquals("Submitted", submitted.workflowStatus)
        // The reference id is expected to be the application's id with an SSR- prefix: an id of 7
        // would give SSR-7.
        assertEquals("SSR-${created.id}", submitted.referenceId)
    }
}

/*
 * Tests, run under Robolectric, check how API error bodies, an unreachable server and repeated 401
 * refusals reach callers of the repositories and the session service. Most tests use the component
 * from the dataLayer rule; apiError reads the first entry of the failure's error body.
 */
package org.seldenia.customerapp.repository

import android.app.Application
import app.account.session.Result
import app.di.NetworkModule
import app.di2.AppComponent
import kotlinx.coroutines.runBlocking
import mockwebserver3.Dispatcher
import mockwebserver3.MockResponse
import mockwebserver3.MockWebServer
import mockwebserver3.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.seldenia.customerapp.api.model.NetworkResult
import org.seldenia.customerapp.api.model.error.GeneralApiException

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RepositoryErrorTest {

    /**
     * The rule supplies the component and the mock API server (api) that most tests call.
     */
    @get:Rule
    val dataLayer = StandInDataLayer()

    @Test
    fun anUnknownIdGivesAFailureCarryingTheApiError() = runBlocking {
        val result = dataLayer.component.contactMethodRepository().deleteContactMethod("1100009999")

        assertEquals(listOf("404", "No contact method with id 1100009999"), apiError(result))
    }

    @Test
    fun anUnprocessableBodyGivesAFailureCarryingTheApiError() = runBlocking {
        val persons = dataLayer.component.personRepository()

        // The `!!` makes the test fail early if no person is available to update.
        val result = persons.updateEmailAddress(persons.getPerson()!!, "avery-at-example")

        assertEquals(listOf("422", "avery-at-example is not an email address"), apiError(result))
    }

    @Test
    fun aNetworkFailureIsReportedByTheServiceAndTheRepository() = runBlocking {
        // With the server shut down, requests cannot connect, so both calls must report a failure
        // instead of an error response.
        dataLayer.api.shutdown()

        assertTrue(dataLayer.component.sessionService().deleteCurrentSession() is NetworkResult.Failure)
        assertTrue(dataLayer.component.personRepository().refreshCurrentPerson() is Result.Failure)
    }

    @Test
    fun aRequestTheServerKeepsRefusingIsNotRepeated() = runBlocking {
        // This dispatcher answers every request with 401, whatever its path.
        val refusing = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse.Builder().code(401).build()
            }
            start()
        }
        val component = AppComponent.builder().application(RuntimeEnvironment.getApplication())
            .networkModule(NetworkModule(refusing.url("/").toString())).build()

        // A refusal yields NetworkResult.Error, not Failure; exactly two requests reaching the
        // server shows the call was not sent again after that.
        assertTrue(component.sessionService().deleteCurrentSession() is NetworkResult.Error)
        assertEquals(2, refusing.requestCount)
        refusing.close()
    }

    /** The status and detail of the first error in the API's error body. */
    private fun apiError(result: Result<*>): List<Any?> {
        // The casts throw if the result is not a Failure or its error is not a
        // GeneralApiException, which fails the test. The expected ["404", …] shows the body gives
        // status as a string.
        val error = ((result as Result.Failure).error as GeneralApiException).response["errors"] as List<*>
        val first = error.first() as Map<*, *>
        return listOf(first["status"], first["detail"])
    }
}

package org.seldenia.customerapp.repository

import android.app.Application
import app.account.session.Result
import kotlinx.coroutines.runBlocking
import org.seldenia.customerapp.model.ContactMethod
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileRepositoryTest {

    /**
     * As a JUnit rule, a new server and component are built before each test and shut down after
     * it, so state never carries from one test to the next.
     */
    @get:Rule
    val dataLayer = StandInDataLayer()

    @Test
    fun aChangedEmailAddressIsKeptLocallyAndOnTheServer() = runBlocking {
        val persons = dataLayer.component.personRepository()
        val person = persons.getPerson()!!
        assertEquals("avery.quinn@example.com", person.emailAddress)

        val updated = (persons.updateEmailAddress(person, "avery@example.org") as Result.Success).body
        assertEquals("avery@example.org", updated.emailAddress)

        // After the session is reset, the address is checked twice: once through getPerson and
        // once through a server refresh. Both must show the new address, so it has to have been
        // kept in both places.
        dataLayer.component.accountSession().reset()
        assertEquals("avery@example.org", persons.getPerson()!!.emailAddress)
        assertEquals("avery@example.org", (persons.refreshCurrentPerson() as Result.Success).body.emailAddress)
    }

    @Test
    fun contactMethodsAreCreatedUpdatedAndDeleted() = runBlocking {
        val contacts = dataLayer.component.contactMethodRepository()
        // ids() sorts the ids, so these checks do not depend on the order in which the server
        // returns the contact methods.
        assertEquals(listOf("1100000001", "1100000002", "1100000004"), ids(contacts.getContactMethods()))

        val created = (contacts.create("sms", "8655550199", true, listOf("4")) as Result.Success).body
        // The expected list puts created.id last, because ids() sorts the actual list. This holds
        // only while the new id sorts after 1100000004.
        assertEquals(listOf("1100000001", "1100000002", "1100000004", created.id), ids(contacts.getContactMethods()))

        val updated = (contacts.update(created.id, "9000000001", "sms", "8655550188", false, listOf("4"))
            as Result.Success).body
        assertEquals("8655550188", updated.destination)
        assertEquals("8655550188", all(contacts.getContactMethods()).single { it.id == created.id }.destination)

        assertEquals(Unit, (contacts.deleteContactMethod(created.id) as Result.Success).body)
        assertEquals(listOf("1100000001", "1100000002", "1100000004"), ids(contacts.getContactMethods()))
    }

    /**
     * Casting to Success fails the test with a ClassCastException whenever the result is a
     * Failure.
     */
    private fun all(result: Result<List<ContactMethod>>) =
        (result as Result.Success).body

    private fun ids(result: Result<List<ContactMethod>>) = all(result).map { it.id }.sorted()
}

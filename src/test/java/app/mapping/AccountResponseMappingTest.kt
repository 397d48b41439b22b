/*
 * Checks that an account body parsed with the Moshi instance from NetworkModule, then passed
 * through the account mapper, gives the model values the app shows. Each test builds its body
 * through account(). account() wraps extra fields in a one-element account list with a fixed id
 * and billCycle. The test then parses the body with adapter and maps its single account.
 */
package app.mapping

import app.di.NetworkModule
import com.squareup.moshi.JsonDataException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.seldenia.customerapp.api.model.response.AccountResponse
import org.seldenia.customerapp.model.Characteristic

class AccountResponseMappingTest {

    private val adapter = NetworkModule("http://localhost/").provideMoshi()
        .adapter(AccountResponse::class.java)

    private val mapper = AccountMapperFactory.newInstance(BillRouteMapper(), CharacteristicMapper())

    /**
     * Fields are spliced raw into the object, so each call must pass valid JSON members separated
     * by commas, with no trailing comma.
     */
    private fun account(fields: String) = """{"account": [{"id": "1000000001", "billCycle": "07", $fields}]}"""

    @Test
    fun readsAnAccountAndMapsItToTheModel() {
        val response = adapter.fromJson(account("""
            "billRouteType": "PAPRLESS", "billingZipCode": "71601", "currentBalance": 84.12,
            "pastDueAfter": "2026-12-01T00:00:00.000Z", "flags": ["AUTOPAY", null],
            "characteristics": [{"typeCode": "CSRPHONE", "value": "8005550100"}, null],
            "bills": ["B-1", "B-2"]"""))!!

        val account = mapper.map(response.account.single())

        assertEquals("1000000001", account.id)
        assertEquals("Paperless", account.billRouteType)
        assertEquals(84.12, account.currentBalance, 0.0)
        // The body has no pastDueAmount, and the mapped value comes out NaN rather than zero.
        assertTrue(account.pastDueAmount.isNaN())
        // pastDueAfter ends in Z, so the mapped Date holds that instant as UTC milliseconds, with
        // no local time zone applied.
        assertEquals(1_796_083_200_000L, account.pastDueAfter!!.time)
        // The null entries in flags and characteristics are dropped, not kept as nulls.
        assertEquals(listOf("AUTOPAY"), account.flags)
        assertEquals(listOf(Characteristic("CSRPHONE", "8005550100")), account.characteristics)
        assertEquals(listOf("B-1", "B-2"), account.bills)
    }

    @Test
    fun anUnknownBillRouteFallsBackToItsEmptyText() {
        val response = adapter.fromJson(account(""""billRouteType": "EMAIL""""))!!

        assertEquals("", mapper.map(response.account.single()).billRouteType)
    }

    @Test(expected = JsonDataException::class)
    fun aResponseWithoutItsAccountListIsRejected() {
        // The key is accounts, not account, so the account list is absent and Moshi throws instead
        // of returning a response.
        adapter.fromJson("""{"accounts": []}""")
    }
}

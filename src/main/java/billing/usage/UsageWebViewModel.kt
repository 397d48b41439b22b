/*
 * On creation, builds one event holding the signed-in account's id and the stored cookies joined
 * into a single key=value; string. It posts that event to LiveData for an observer to consume.
 */
package billing.usage

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import app.account.session.AccountSession
import app.prefs.AppPreferences
import org.seldenia.customerapp.core.viewmodel.Event

internal class UsageWebViewModel(
    private val savedStateHandle: SavedStateHandle,
    accountSession: AccountSession,
    private val appPreferences: AppPreferences,
) : ViewModel() {

    private val mutableEvents = MutableLiveData<Event<AccountCookies>>()
    val events: LiveData<Event<AccountCookies>> = mutableEvents.distinctUntilChanged()

    init {
        // A missing account gives an empty account number rather than null.
        val accountNumber = accountSession.account?.id.orEmpty()
        val cookies = encodeCookies()
        mutableEvents.postValue(Event(AccountCookies(accountNumber, cookies)))
    }

    private fun encodeCookies(): String {
        // Each pair ends with a semicolon, so {a=1, b=2} gives "a=1;b=2;" in the map's iteration
        // order, and no cookies gives an empty string.
        var encodedCookies = ""
        appPreferences.cookies.forEach {
            encodedCookies += "${it.key}=${it.value};"
        }
        return encodedCookies
    }
}

/*
 * Holds the form's category and details and republishes whether both are filled after every
 * change. submitFeedback signals loading, then looks up the person and account in a viewModelScope
 * coroutine. It sends them, with device data and the inputs, to FeedbackRepository and maps the
 * result to SubmitFeedbackState. A missing person or account is reported as Failure without
 * calling the repository.
 */
package org.seldenia.customerapp.account.profile.appfeedback

import android.os.Build
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.account.session.Result as Result2
import app.feedback.repository.FeedbackRepository
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.text.capitalize
import kotlinx.coroutines.launch
import org.seldenia.customerapp.core.viewmodel.Event

class AppFeedbackViewModel(
    private val feedbackRepository: FeedbackRepository,
    private val personRepository: PersonRepository,
    private val accountRepository: AccountRepository)
    : ViewModel(){
    private val loadingMutable = MutableLiveData<Event<Boolean>>()
    /**
     * Each stream passes through distinctUntilChanged, so a value equal to the previous one is not
     * re-emitted to observers.
     */
    val loadingState : LiveData<Event<Boolean>> = loadingMutable.distinctUntilChanged()
    private val canSubmitMutable = MutableLiveData<Event<Boolean>>()
    val canSubmit : LiveData<Event<Boolean>> = canSubmitMutable.distinctUntilChanged()
    private val submitStateMutable = MutableLiveData<Event<SubmitFeedbackState>>()
    val submitState : LiveData<Event<SubmitFeedbackState>> = submitStateMutable.distinctUntilChanged()

    private fun hasRequiredFields() : Boolean {
        // Example: category "Bug" with details of only spaces gives false, because a blank value
        // counts as missing.
        return !category.isNullOrBlank() && !details.isNullOrBlank()
    }

    // Skips the manufacturer when the model name already starts with it
    private fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // With manufacturer "Acme", the model "acme X1" matches ignoring case and only the model
        // is used; the model "X1" yields the manufacturer, a space, then the model.
        return if (model.startsWith(manufacturer, ignoreCase = true)) {
            model.capitalize()
        } else {
            manufacturer.capitalize() + " " + model
        }
    }

    /**
     * For example, SDK_INT 33 gives "SDK 33", which is sent as optionalItems.
     */
    private val sdkVersion: String
        get() = "SDK " + android.os.Build.VERSION.SDK_INT

    /**
     * Latest inputs, null until the first setter call; submitFeedback sends a null value as an
     * empty string.
     */
    private var category : String? = null
    private var details: String?  = null

    fun setDetails(details : String?) {
        this.details = details
        canSubmitMutable.value = Event(hasRequiredFields())
    }

    fun setCategory(category: String?) {
        this.category = category
        canSubmitMutable.value = Event(hasRequiredFields())
    }

    fun submitFeedback() {
        loadingMutable.value = Event(true)
        // viewModelScope runs on the main dispatcher, so the LiveData values are set directly from
        // the coroutine.
        viewModelScope.launch {
            val user = personRepository.getPerson()
            if(user == null) {
                submitStateMutable.value = Event(SubmitFeedbackState.Failure)
                return@launch
            }
            val account = accountRepository.getAccount()
            if(account == null) {
                submitStateMutable.value = Event(SubmitFeedbackState.Failure)
                return@launch
            }
            when(feedbackRepository.submitFeedback(name = user.name,
                userEmail = user.userName,
                accountNumber = account.id,
                uid = user.id,
                device = getDeviceName(),
                appVersion = "2.5.5",
                category = category ?: "",
                details = details ?: "",
                optionalItems = sdkVersion)) {
                is Result2.Success -> submitStateMutable.value = Event(SubmitFeedbackState.Success)
                is Result2.Failure -> submitStateMutable.value = Event(SubmitFeedbackState.Failure)
            }
            loadingMutable.value = Event(false)
        }
    }
}

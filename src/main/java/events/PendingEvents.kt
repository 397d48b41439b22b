package events

import android.webkit.JavascriptInterface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The bridge the card processor's hosted page calls (as "creditCardIframeBridge") when it is done:
 * the page hands over the URL it ends on, and the screen hosting the page reacts to it.
 */
class PendingEvents {

    private val navigationEventsSource = MutableLiveData<String>()
    val navigationEvents: LiveData<String> = navigationEventsSource

    /**
     * Called by the page's script, off the main thread.
     */
    @JavascriptInterface
    fun postMessage(url: String) {
        navigationEventsSource.postValue(url)
    }
}

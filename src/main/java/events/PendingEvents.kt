/*
 * Carries URLs from a web page's script to a screen through LiveData that hands each posted value
 * to an observer at most once. postMessage queues the URL with postValue, LiveData then applies it
 * on the main thread through the overridden setValue, which raises the pending flag, and the
 * wrapped observer clears that flag before passing the URL on.
 */
package events

import android.webkit.JavascriptInterface
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The bridge the card processor's hosted page calls (as "creditCardIframeBridge") when it is done:
 * the page hands over the URL it ends on, and the screen hosting the page reacts to it.
 */
class PendingEvents {

    /**
     * Each posted URL is handed on once: the view model holding this bridge outlives the card
     * screen, and a card screen opened again must not react to the last page's URL.
     */
    private val navigationEventsSource = object : MutableLiveData<String>() {
        private val pending = AtomicBoolean(false)

        override fun observe(owner: LifecycleOwner, observer: Observer<in String>) {
            // With two observers, only the first to receive a value gets it, because the other's
            // compareAndSet finds the flag already false.
            super.observe(owner) { url -> if (pending.compareAndSet(true, false)) observer.onChanged(url) }
        }

        override fun setValue(value: String?) {
            pending.set(true)
            super.setValue(value)
        }
    }
    val navigationEvents: LiveData<String> = navigationEventsSource

    /**
     * Called by the page's script, off the main thread.
     */
    @JavascriptInterface
    fun postMessage(url: String) {
        navigationEventsSource.postValue(url)
    }
}

/*
 * Adapts LiveData holding Event values to a plain callback over their content.
 */
package org.seldenia.customerapp.core.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * Unwraps each Event and hands its content to onChanged once; content already handled, or a null
 * event, is skipped.
 */
class LiveDataObserver<T>(private val onChanged: (T) -> Unit) : Observer<Event<T>?> {

    override fun onChanged(value: Event<T>?) {
        // onChanged runs only when consumeContent yields a non-null value.
        value?.consumeContent()?.let(onChanged)
    }
}

/**
 * Observes the events of liveData for the lifetime of owner.
 */
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<Event<T>>, onChanged: (T) -> Unit) {
    // LiveData delivers only while owner is at least started, and drops the observer when owner is
    // destroyed.
    liveData.observe(owner, LiveDataObserver(onChanged))
}

/*
 * Turns a SearchView's typed text into search results for a caller's collector. queryTextFlow
 * publishes each text change to a StateFlow; addSearchListeners debounces it, drops repeats and
 * empty text (calling onEmpty instead), and maps each query through transform, cancelling the
 * previous query's flow. addSearchListenersOnView joins the two and suspends while collecting.
 */
package org.seldenia.customerapp.core.view

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn

suspend fun addSearchListeners(
    queryText: StateFlow<String>,
    timeout: Long,
    onEmpty: () -> Unit,
    transform: suspend (query: String) -> Flow<String>,
    collector: suspend (String) -> Unit,
) {
    queryText
        .debounce(timeout)
        .distinctUntilChanged()
        .filter { query ->
            onEmpty.takeIf { query.isEmpty() }?.invoke()
            // This filter sits upstream of flowOn, so onEmpty runs on Dispatchers.Default, not the
            // collector's thread.
            query.isNotEmpty()
        }
        .flatMapLatest { query ->
            transform(query)
        }
        .flowOn(Dispatchers.Default) // pt a rula pe un alt thread(diff de cel pe care se observa)
        .collect(collector)
}

fun SearchView.queryTextFlow(): StateFlow<String> {
    // Starts empty, so once the debounce passes, onEmpty fires once before any typing.
    val query = MutableStateFlow("")

    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        // Submit publishes nothing, because every edit already reached the flow through
        // onQueryTextChange.
        override fun onQueryTextSubmit(query: String?) = true

        override fun onQueryTextChange(newText: String): Boolean {
            query.value = newText
            return true
        }
    })
    return query
}

suspend fun addSearchListenersOnView(
    view: SearchView,
    timeout: Long = 200,
    onEmpty: () -> Unit,
    transform: suspend (query: String) -> Flow<String>,
    collector: suspend (String) -> Unit,
) {
    val queryText = view.queryTextFlow()
    addSearchListeners(queryText, timeout, onEmpty, transform, collector)
}

/*
 * Turns the SearchView's listener callbacks into a state flow, so a submit runs at once while
 * typing feeds a debounced, cancellable chain of suggestion lookups.
 */
package org.seldenia.customerapp.core.view

import androidx.appcompat.widget.SearchView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest

/**
 * Runs onSubmit when the query is submitted and, timeout millis after the typing stops, looks up
 * the non-empty query with onQueryChanged, handing each result to onSuggestionsChanged; a newer
 * query cancels the lookup of an older one. Suspends for as long as the results are collected.
 */
suspend fun <T> SearchView.observeQuery(
    onSubmit: () -> Unit,
    onQueryChanged: suspend (String) -> Flow<T>,
    onSuggestionsChanged: (T) -> Unit,
    timeout: Long = 200
) {
    // Starts empty, and the filter below drops empty values, so no lookup runs before the user
    // types; clearing the field runs none either and leaves the last suggestions in place.
    val query = MutableStateFlow("")
    setOnQueryTextListener(object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(text: String?): Boolean {
            onSubmit()
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            query.value = newText
            return true
        }
    })
    // A StateFlow never completes, so this collect ends only when the calling coroutine is
    // cancelled. If "ab" is looked up, then the user types "abc" and back to "ab" within the
    // timeout, distinctUntilChanged drops the repeated "ab".
    query
        .debounce(timeout)
        .filter { it.isNotEmpty() }
        .distinctUntilChanged()
        .flatMapLatest { onQueryChanged(it) }
        .collect { onSuggestionsChanged(it) }
}

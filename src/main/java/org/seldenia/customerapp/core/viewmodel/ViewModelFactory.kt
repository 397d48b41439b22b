/*
 * Returns a plain ViewModel, so callers cast the result to the type they requested.
 */
package org.seldenia.customerapp.core.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Creates a screen's view model around the SavedStateHandle of the scope it lives in.
 */
interface ViewModelFactory {
    fun create(handle: SavedStateHandle): ViewModel
}

/*
 * Lets an injected factory build one view model type around a handle that exists only at runtime.
 */
package org.seldenia.customerapp.core.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * Typed form of ViewModelFactory: the SavedStateHandle is the one argument supplied at creation.
 */
interface ViewModelAssistedFactory<T : ViewModel> {
    fun create(handle: SavedStateHandle): T
}

package org.seldenia.customerapp.core.viewmodel

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels

/**
 * A view model shared by the destinations of the navigation graph navGraphId, created by
 * createViewModel with a SavedStateHandle of the graph's back stack entry, seeded with that entry's
 * arguments.
 */
inline fun <reified VM : ViewModel> Fragment.navGraphSavedStateViewModels(
    @IdRes navGraphId: Int,
    crossinline createViewModel: (SavedStateHandle) -> ViewModel
): Lazy<VM> = navGraphViewModels(navGraphId) {
    val entry = findNavController().getBackStackEntry(navGraphId)
    object : AbstractSavedStateViewModelFactory(entry, entry.arguments ?: Bundle()) {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T = createViewModel(handle) as T
    }
}

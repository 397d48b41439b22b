/*
 * Builds view model factories that send every request to one createViewModel lambda with a
 * SavedStateHandle. The two Fragment extensions differ only in scope: the graph's back stack entry
 * or the fragment itself. Both pass that scope's arguments as the handle's defaults.
 */
package org.seldenia.customerapp.core.viewmodel

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.navGraphViewModels
import androidx.savedstate.SavedStateRegistryOwner

/**
 * A view model shared by the destinations of the navigation graph navGraphId, created by
 * createViewModel with a SavedStateHandle of the graph's back stack entry, seeded with that entry's
 * arguments.
 */
inline fun <reified VM : ViewModel> Fragment.navGraphSavedStateViewModels(
    @IdRes navGraphId: Int,
    noinline createViewModel: (SavedStateHandle) -> ViewModel
): Lazy<VM> = navGraphViewModels(navGraphId) {
    // Runs when the view model is first requested. getBackStackEntry throws if navGraphId is not
    // on the back stack, so this must be read from a destination inside that graph.
    val entry = findNavController().getBackStackEntry(navGraphId)
    savedStateViewModelFactory(entry, entry.arguments ?: Bundle(), createViewModel)
}

/**
 * A view model of this fragment, created by createViewModel with a SavedStateHandle seeded with the
 * fragment's arguments.
 */
inline fun <reified VM : ViewModel> Fragment.savedStateViewModels(
    noinline createViewModel: (SavedStateHandle) -> ViewModel
): Lazy<VM> = viewModels { savedStateViewModelFactory(this, arguments ?: Bundle.EMPTY, createViewModel) }

/**
 * A factory that hands every view model request to createViewModel, with a SavedStateHandle of
 * owner seeded with defaultArgs.
 */
fun savedStateViewModelFactory(
    owner: SavedStateRegistryOwner,
    defaultArgs: Bundle,
    createViewModel: (SavedStateHandle) -> ViewModel
): ViewModelProvider.Factory = object : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    // Key and modelClass are ignored and the cast is unchecked, so createViewModel must return an
    // instance of the requested VM, or the error appears where the caller uses it.
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T = createViewModel(handle) as T
}

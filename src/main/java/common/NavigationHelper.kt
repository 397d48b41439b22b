/*
 * Wraps NavController calls for fragments and gives a bottom navigation bar one NavHostFragment
 * and back stack per tab. The fragment methods reach the controller through findNavController, so
 * the fragment must sit inside a NavHostFragment. setupWithNavController creates or reuses one
 * host per graph under a position-based tag and keeps only the selected host attached. It swaps
 * hosts when an item is picked and publishes the current controller through the returned LiveData.
 */
package common

import android.content.Intent
import android.util.SparseArray
import androidx.annotation.IdRes
import androidx.annotation.NavigationRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Navigation from a fragment through the NavController that hosts it.
 */
object NavigationHelper {

    fun navigate(fragment: Fragment, directions: NavDirections) {
        // findNavController throws IllegalStateException when the fragment has no NavController;
        // the same holds for every method here.
        fragment.findNavController().navigate(directions)
    }

    /**
     * destinationId may be a destination or a navigation graph; a graph opens at its start
     * destination.
     */
    fun navigate(fragment: Fragment, @IdRes destinationId: Int) {
        fragment.findNavController().navigate(destinationId)
    }

    fun navigateUp(fragment: Fragment) {
        // At the graph root navigateUp returns false and nothing happens; the result is dropped.
        fragment.findNavController().navigateUp()
    }

    /**
     * Pops the current destination off the back stack.
     */
    fun navigateBack(from: Fragment) {
        from.findNavController().popBackStack()
    }

    /**
     * Pops back to destinationId, which is popped as well when inclusive; with a graph id and
     * inclusive, the whole graph is left.
     */
    fun popBackStackTo(fragment: Fragment, @IdRes destinationId: Int, inclusive: Boolean = false) {
        fragment.findNavController().popBackStack(destinationId, inclusive)
    }

    /**
     * Replaces the current destination with a new instance of itself and the same arguments, so
     * the screen loads again from scratch.
     */
    fun reload(fragment: Fragment) {
        val navController = fragment.findNavController()
        // With no current destination there is nothing to reload, so the call returns.
        val destinationId = navController.currentDestination?.id ?: return
        // popUpTo the same id, inclusive, removes the old instance, so the back stack keeps one
        // copy of the screen.
        navController.navigate(
            destinationId,
            fragment.arguments,
            NavOptions.Builder().setPopUpTo(destinationId, true).build()
        )
    }

    /**
     * Gives each bottom navigation item its own NavHostFragment and back stack, one per graph in
     * navGraphIds; the menu item ids are the graph ids. Only the selected host is attached, and
     * the returned LiveData holds its NavController.
     */
    fun setupWithNavController(
        bottomNavigationView: BottomNavigationView,
        @NavigationRes navGraphIds: List<Int>,
        fragmentManager: FragmentManager,
        @IdRes containerId: Int,
        intent: Intent
    ): LiveData<NavController> {
        val selectedNavController = MutableLiveData<NavController>()
        // Maps each graph id, which equals its menu item id, to the tag of that graph's host.
        val graphIdToTag = SparseArray<String>()

        navGraphIds.forEachIndexed { index, navGraphId ->
            val tag = "bottomNavigation#$index"
            val navHostFragment = obtainNavHostFragment(fragmentManager, tag, navGraphId, containerId)
            // The id is read from the loaded graph, not navGraphId, because the menu item ids
            // match graph ids rather than resource ids.
            val graphId = navHostFragment.navController.graph.id
            graphIdToTag.put(graphId, tag)

            val transaction = fragmentManager.beginTransaction()
            if (bottomNavigationView.selectedItemId == graphId) {
                selectedNavController.value = navHostFragment.navController
                transaction.attach(navHostFragment).setPrimaryNavigationFragment(navHostFragment)
            } else {
                transaction.detach(navHostFragment)
            }
            // commitNow applies each attach or detach before the next host is handled and before
            // the listeners are set.
            transaction.commitNow()
        }

        var selectedTag = graphIdToTag[bottomNavigationView.selectedItemId]

        bottomNavigationView.setOnItemSelectedListener { item ->
            if (fragmentManager.isStateSaved) {
                return@setOnItemSelectedListener false
            }
            val newTag = graphIdToTag[item.itemId] ?: return@setOnItemSelectedListener false
            if (newTag != selectedTag) {
                // as throws if no fragment carries newTag; every graph's host was added above.
                val selected = fragmentManager.findFragmentByTag(newTag) as NavHostFragment
                val transaction = fragmentManager.beginTransaction()
                    .attach(selected)
                    .setPrimaryNavigationFragment(selected)
                // Detaching every other host keeps exactly one attached.
                for (i in 0 until graphIdToTag.size()) {
                    val tag = graphIdToTag.valueAt(i)
                    if (tag != newTag) {
                        fragmentManager.findFragmentByTag(tag)?.let { transaction.detach(it) }
                    }
                }
                // commit is asynchronous, unlike commitNow above; allowing reordering lets the
                // attach and the detaches be optimised together.
                transaction.setReorderingAllowed(true).commit()
                selectedTag = newTag
                selectedNavController.value = selected.navController
            }
            true
        }

        // Selecting the current item again returns its graph to the start destination.
        bottomNavigationView.setOnItemReselectedListener { item ->
            val selected = fragmentManager.findFragmentByTag(graphIdToTag[item.itemId]) as? NavHostFragment
            // Pops back to the start destination without removing it; if the graph is already
            // there, nothing changes.
            selected?.navController?.let { controller ->
                controller.popBackStack(controller.graph.startDestinationId, false)
            }
        }

        // A deep link is handled by the graph that knows it, whose item is then selected.
        for (i in 0 until graphIdToTag.size()) {
            val navHostFragment = fragmentManager.findFragmentByTag(graphIdToTag.valueAt(i)) as NavHostFragment
            val controller = navHostFragment.navController
            // Every graph is tried. Setting selectedItemId fires the item-selected listener, which
            // swaps hosts, and if several graphs match, the last one's item stays selected.
            if (controller.handleDeepLink(intent) &&
                bottomNavigationView.selectedItemId != controller.graph.id
            ) {
                bottomNavigationView.selectedItemId = controller.graph.id
            }
        }

        return selectedNavController
    }

    /**
     * Reuses a host found under tag, for example after the activity is recreated; otherwise adds
     * one for navGraphId.
     */
    private fun obtainNavHostFragment(
        fragmentManager: FragmentManager,
        tag: String,
        @NavigationRes navGraphId: Int,
        @IdRes containerId: Int
    ): NavHostFragment {
        (fragmentManager.findFragmentByTag(tag) as? NavHostFragment)?.let { return it }
        val navHostFragment = NavHostFragment.create(navGraphId)
        // commitNow so the new host and its navController are ready when the caller reads
        // graph.id.
        fragmentManager.beginTransaction()
            .add(containerId, navHostFragment, tag)
            .commitNow()
        return navHostFragment
    }
}

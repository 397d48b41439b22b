/*
 * Hosts a nested navigation graph for the registration steps and drives the toolbar from its
 * NavController, which is looked up on every access and is null until the nested host fragment
 * exists. onViewCreated sends up, back and menu clicks to that controller, falling back to this
 * fragment's own controller when the nested graph cannot go up. A destination listener, added in
 * onViewCreated and removed in onDestroyView, keeps the info item's visibility and tooltip in step
 * with the current step.
 */
package org.seldenia.customerapp.authentication.registration

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.MenuItemCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.util.showResourceMessage
import app.function.BooleanFunctionAdapter
import org.seldenia.customerapp.R
import app.binding.RegistrationBinding as FragmentRegistrationBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** Host fragment, username/password/account workflow is a separate graph */
class RegistrationFragment : Fragment(R.layout.fragment_registration) {

    /**
     * The delegate caches the binding as a tag on the current view, so a recreated view gets a
     * fresh binding instead of one bound to the old view.
     */
    private val bindingDelegate = RegistrationBindingDelegate(this)
    private val binding: FragmentRegistrationBinding by bindingDelegate

    private val navHostController: NavController?
        get() = childFragmentManager
            .findFragmentById(R.id.registration_nav_host_fragment)
            ?.findNavController()

    override fun onDestroyView() {
        // Removed before super so the child fragment is still reachable through the getter, and so
        // the listener, which reads binding, stops firing once the view is gone.
        navHostController?.removeOnDestinationChangedListener(destinationListener)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbar = binding.toolbar
        // tint menu item icon white
        val infoIcon =
            toolbar.menu.getItem(INFO_TOOLBAR_ITEM_POSITION).icon?.let { DrawableCompat.wrap(it) }
        infoIcon?.let {
            DrawableCompat.setTint(
                it, ContextCompat.getColor(toolbar.context, android.R.color.white)
            )
        }
        // The wrapped drawable is written back because DrawableCompat.wrap may return a different
        // object than the one the menu item holds, and only that one carries the tint.
        toolbar.menu.getItem(INFO_TOOLBAR_ITEM_POSITION).icon = infoIcon

        navHostController?.let { navHostController ->
            val appBarConfiguration = AppBarConfiguration
                .Builder(navHostController.graph)
                .setDrawerLayout(null)
                .setFallbackOnNavigateUpListener(BooleanFunctionAdapter { findNavController().navigateUp() })
                .build()
            toolbar.setNavigationOnClickListener {
                NavigationUI.navigateUp(navHostController, appBarConfiguration)
            }
            // NavController calls a newly added listener at once with the current destination, so
            // the info item is shown or hidden right away.
            navHostController.addOnDestinationChangedListener(destinationListener)
            // Returns true only for the three registration steps; any other destination leaves the
            // click unhandled.
            toolbar.setOnMenuItemClickListener {
                // show explanation dialog for each destination
                when (navHostController.currentDestination?.id) {
                    R.id.registration_account_fragment -> {
                        toolbar.context.showResourceMessage(
                            R.string.account_requirements_explanation
                        )
                        true
                    }
                    R.id.registration_password_fragment -> {
                        toolbar.context.showResourceMessage(
                            R.string.password_requirements_explanation
                        )
                        true
                    }
                    R.id.registration_username_fragment -> {
                        toolbar.context.showResourceMessage(
                            R.string.username_requirements_explanation
                        )
                        true
                    }
                    else -> false
                }
            }
        }

        // Tied to the view lifecycle, so the callback is removed with the view.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner
        ) {
            // Pops the nested graph first and leaves the flow through the outer controller only
            // when navigateUp reports nothing was popped, or when no nested controller exists.
            navHostController?.let {
                if (!it.navigateUp()) {
                    findNavController().navigateUp()
                }
            } ?: findNavController().navigateUp()
        }
    }

    /**
     * Example: arriving at registration_password_fragment shows the item with the
     * password_requirements tooltip; any other destination hides it and clears the tooltip with
     * null.
     */
    private val destinationListener = NavController.OnDestinationChangedListener { _, destination, _ ->
        val infoIcon = binding.toolbar.menu.getItem(INFO_TOOLBAR_ITEM_POSITION)
        // Only have info button on registration screens
        val visible = (destination.id in listOf(
            R.id.registration_account_fragment,
            R.id.registration_password_fragment,
            R.id.registration_username_fragment,
        ))
        infoIcon.isVisible = visible
        MenuItemCompat.setTooltipText(
            infoIcon,
            when (destination.id) {
                R.id.registration_account_fragment -> getString(R.string.account_requirements)
                R.id.registration_password_fragment -> getString(R.string.password_requirements)
                R.id.registration_username_fragment -> getString(R.string.username_requirements)
                else -> null
            }
        )
    }

    private class RegistrationBindingDelegate(private val fragment: Fragment) :
        ReadOnlyProperty<Fragment, FragmentRegistrationBinding> {
        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentRegistrationBinding {
            // A missing or wrong-typed tag leads to binding the current view and storing the
            // result under the same key.
            return fragment.view?.getTag(property.name.hashCode()) as? FragmentRegistrationBinding
                ?: FragmentRegistrationBinding.bind(fragment.requireView()).also {
                    fragment.requireView().setTag(property.name.hashCode(), it)
                }
        }
    }

    private companion object {
        private const val INFO_TOOLBAR_ITEM_POSITION = 0
    }
}

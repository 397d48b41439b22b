/*
 * Hosts the help flow in a child nav host and keeps the toolbar and back handling in step with
 * that inner graph. onViewCreated looks up the inner NavController. When it is found, the
 * toolbar's up button navigates up inside it, falling back to this fragment's own controller at
 * the inner start destination. Each destination change also sets the toolbar title. A back-press
 * callback tied to the view lifecycle applies the same two-level rule: it tries the inner up first
 * and the outer up if that fails.
 */
package org.seldenia.customerapp.authentication.help

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.binding.HelpBinding as FragmentSignInHelpBinding
import org.seldenia.customerapp.core.viewbinding.viewBinding
import com.google.android.material.appbar.MaterialToolbar
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.authentication.ForgotLoginOrigin

class SignInHelpFragment : Fragment(R.layout.fragment_sign_in_help) {

    private val binding by viewBinding(FragmentSignInHelpBinding::bind)

    private fun onToolbarNavigationClick(navController: NavController, configuration: AppBarConfiguration, view: View) {
        NavigationUI.navigateUp(navController, configuration)
    }

    private fun getNavController(): NavController? {
        // The lookup goes by id in childFragmentManager and returns null while no such child
        // exists. The result is not cached, so each back press repeats the lookup.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.help_nav_host_fragment)
        return navHostFragment?.findNavController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = binding.toolbar
        val navController = getNavController()

        if (navController != null) {
            val graph = navController.graph
            // Building from the graph makes its start destination top-level. There
            // NavigationUI.navigateUp returns false and the fallback listener moves up in this
            // fragment's own controller instead.
            val configuration = AppBarConfiguration.Builder(graph)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener { findNavController().navigateUp() }
                .build()

            toolbar.setNavigationOnClickListener {
                onToolbarNavigationClick(navController, configuration, it)
            }
            navController.addOnDestinationChangedListener { _, destination, arguments ->
                updateToolbarTitle(toolbar, destination, arguments)
            }
        }

        val onBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            // Handle back navigation
            val navigationController = getNavController()
            // navigateUp returns false at the inner start destination, and a null controller also
            // fails the check, so in both cases the outer stack is popped.
            if (navigationController?.navigateUp() != true) {
                findNavController().navigateUp()
            }
        }
    }

    private fun updateToolbarTitle(toolbar: MaterialToolbar, destination: NavDestination, arguments: Bundle?) {
        // Destination ids are checked before arguments, and the two forgot flows are told apart
        // only by the origin argument. For example, a destination whose arguments hold from =
        // ForgotPassword gets the forgot password title. Unmatched destinations return early and
        // keep the previous title.
        val title = when {
            destination.id == R.id.need_help_fragment -> getString(R.string.need_help)
            destination.id == R.id.registration_account_fragment -> getString(R.string.create_login)
            destination.id == R.id.start_new_service -> getString(R.string.start_service)
            destination.id == R.id.account_deletion -> getString(R.string.request_account_deletion)
            arguments?.get("from") == ForgotLoginOrigin.ForgotUsername -> getString(R.string.forgot_username)
            arguments?.get("from") == ForgotLoginOrigin.ForgotPassword -> getString(R.string.forgot_password)
            else -> return
        }
        toolbar.title = title
        // The content description mirrors the title, so accessibility services announce the same
        // text that is shown.
        toolbar.contentDescription = title
    }

}

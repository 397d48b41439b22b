/*
 * Shows the entry menu of the help flow. Five labels navigate through generated NeedHelpDirections
 * actions, and the create login info label opens a message dialog instead. The forgot password and
 * forgot username actions carry a ForgotLoginOrigin argument. SignInHelpFragment compares that
 * argument when it picks the toolbar title, so these two screens are told apart by argument, not
 * by destination id.
 */
package org.seldenia.customerapp.authentication.help

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.binding.LoginOptionsBinding as FragmentNeedHelpBinding
import org.seldenia.customerapp.core.viewbinding.viewBinding
import app.util.DialogUtils
import extensions.navigate
import org.seldenia.customerapp.R
import org.seldenia.customerapp.model.authentication.ForgotLoginOrigin

class NeedHelpFragment : Fragment(R.layout.fragment_need_help){

    private val binding by viewBinding(FragmentNeedHelpBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        rememberPasswordLabel.setOnClickListener { openForgotPassword() }
        rememberUsernameLabel.setOnClickListener { openForgotUsername() }
        // The create login label reaches the registration destination through openAccountRecovery.
        createLoginLabel.setOnClickListener { openAccountRecovery() }
        createLoginInfo.setOnClickListener { showAccountRequirements() }
        startNewServiceLabel.setOnClickListener { openContactSupport() }
        // The account deletion label is wired to openSignInHelp, which navigates to the account
        // deletion destination.
        accountDeletionLabel.setOnClickListener { openSignInHelp() }
    }

    private fun openSignInHelp() {
        navigate(NeedHelpDirections.accountDeletion())
    }

    private fun openForgotPassword() {
        // The origin value travels as a navigation argument, so the hosting toolbar can label this
        // screen as the forgot password path.
        navigate(NeedHelpDirections.forgotPassword(ForgotLoginOrigin.ForgotPassword))
    }

    private fun openForgotUsername() {
        navigate(NeedHelpDirections.forgotUsername(ForgotLoginOrigin.ForgotUsername))
    }

    private fun openAccountRecovery() {
        navigate(NeedHelpDirections.registration())
    }

    private fun showAccountRequirements() {
        DialogUtils.showResourceMessage(requireContext(), R.string.account_requirements_explanation)
    }

    private fun openContactSupport() {
        navigate(NeedHelpDirections.startNewService())
    }
}

/*
 * Shows the success screen at the end of a help flow. Its single button leaves the whole help area
 * by navigating up in the controller of the fragment two levels above this one.
 */
package org.seldenia.customerapp.authentication.help

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.binding.SuccessLoginBinding as FragmentFinishHelpBinding
import org.seldenia.customerapp.core.viewbinding.viewBinding
import org.seldenia.customerapp.R

class FinishHelpFragment : Fragment(R.layout.fragment_finish_help) {

    private val binding by viewBinding(FragmentFinishHelpBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        super.onViewCreated(view, savedInstanceState)
        successLoginButton.setOnClickListener { navigateBack() }
    }

    private fun navigateBack() {
        // Navigates up with the controller of the fragment that hosts the help nav host
        val needHelpFragment = this.parentFragment?.parentFragment
        // findNavController on the outer fragment resolves the controller that shows the whole
        // help screen, so up leaves the help area rather than stepping back inside it.
        val navController = needHelpFragment?.findNavController()
        navController?.navigateUp()
    }
}

/*
 * Specializes ModifyContactFragment for an existing alternate contact. The navigation arguments
 * give the contact source and the old value to the view model, and edits and submits go to
 * EditContactViewModel. The delete button asks for confirmation before deleteContact runs. The
 * delete outcome arrives on navigationEventsLiveData and either returns to the previous screen or
 * opens the phone dialog.
 */
package org.seldenia.customerapp.account.profile.alternatecontact.editcontact

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import app.util.showCsrPhoneDialog
import app.util.showResourceDialog
import editcontact.EditContactFragmentArgs
import extensions.AppComponentProvider
import extensions.navigateBack
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.profile.alternatecontact.modifycontact.ModifyContactFragment
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.core.viewmodel.savedStateViewModels

/**
 * Changes or deletes one alternate e-mail address or phone number and the notifications sent to
 * it.
 */
class EditContactFragment : ModifyContactFragment() {

    private val navArgs: EditContactFragmentArgs by navArgs()

    override val viewModel: EditContactViewModel by savedStateViewModels { handle -> viewModelFactory.create(handle) }

    override fun getTitleRes(): Int = R.string.edit_contact

    override fun onAttach(context: Context) {
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        source = navArgs.contactSource
        super.onViewCreated(view, savedInstanceState)
        analyticsHandler.reportScreen(EditContactFragment::class.simpleName)

        showContactInfo(EditContactDirections.Companion::goToNotificationOptions, EditContactDirections.goToUsageThresholds())
        // navArgs.oldContact is the value being changed; the add flow passes null in its place.
        viewModel.setUp(navArgs.contactSource, navArgs.oldContact)

        binding.deleteButton.isVisible = true
        binding.deleteButton.setOnClickListener { showDeleteConfirmation() }
        // Observed with viewLifecycleOwner, so delete results are handled only while this view
        // exists.
        viewModel.navigationEventsLiveData.observe(viewLifecycleOwner, LiveDataObserver(::handleDeleteResult))
    }

    override fun onContactChanged(contact: String) {
        viewModel.onContactUpdated(contact)
    }

    override fun onContactSubmit(contact: String) {
        viewModel.onSaveContact(contact)
    }

    private fun showDeleteConfirmation() {
        // The dialog is given the delete and cancel labels and a lambda that calls deleteContact,
        // so nothing is deleted until the dialog invokes that lambda.
        requireContext().showResourceDialog(
            R.string.confirm_delete,
            R.string.delete,
            R.string.cancel
        ) { viewModel.deleteContact() }
    }

    private fun handleDeleteResult(result: EditContactResult) {
        // Success leaves the screen. Failure keeps the user here and shows the phone dialog with
        // the deletion error text.
        when (result) {
            is EditContactResult.Success -> navigateBack()
            EditContactResult.Failure ->
                requireContext().showCsrPhoneDialog(R.string.problem_deleting_contact, analyticsHandler)
        }
    }
}

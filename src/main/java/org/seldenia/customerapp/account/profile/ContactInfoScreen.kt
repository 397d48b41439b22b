/*
 * Shared helpers for screens that edit one contact through an UpdateContactInfoViewModel. A
 * fragment first builds ContactInfoViews from its binding. It then calls showContactInfo to
 * connect the notification toggles and the view model's LiveData to those views,
 * showContactSaveResult to react to the save outcome, and takeContactFrom on the view model to
 * pass entry edits and save taps. Both Fragment extensions observe with viewLifecycleOwner, so
 * they must be called from onViewCreated or later.
 */
package org.seldenia.customerapp.account.profile

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.widget.addTextChangedListener
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.account.ui.getNotificationsMapLiveData
import app.account.ui.setCurrentPerson
import app.listeners.EventDispatcher
import app.util.showCsrPhoneDialog
import app.util.showResourceMessageWithAction
import com.google.android.material.textfield.TextInputLayout
import extensions.navigateBack
import extensions.navigateSafely
import extensions.popBackStack
import notification.settings.NotificationGroupAdapter
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationIdEnabledMapParameter
import org.seldenia.customerapp.account.profile.pushnotifications.list.NotificationItem
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.ContactType as NotificationContactType

/**
 * The views that every screen changing a contact through an [UpdateContactInfoViewModel] has: the
 * contact's entry, its notification toggles, the usage thresholds, the loading overlay and the
 * save button.
 */
internal class ContactInfoViews(
    val contactEntry: TextView,
    val notificationToggles: RecyclerView,
    val usageThresholdGroup: View,
    val usageThresholdsButton: View,
    val progressBar: View,
    val loadingOverlay: View,
    val saveButton: View
)

/**
 * Shows [viewModel] on [views] for the contact type [contactType]: a notification group opens the
 * notification options of [toNotificationOptions], the usage thresholds button [toUsageThresholds].
 * Switch states chosen on the notification options screen come back through this entry, so they
 * are handed to the view model before it is set up.
 */
internal fun Fragment.showContactInfo(
    viewModel: UpdateContactInfoViewModel,
    views: ContactInfoViews,
    contactType: NotificationContactType,
    toNotificationOptions: (Array<NotificationItem>, NotificationContactType, NotificationIdEnabledMapParameter) -> NavDirections,
    toUsageThresholds: NavDirections
) {
    /**
     * Switch states returned from the notification options screen are merged into the view model
     * before the adapter and observers are set up. When no map was returned, nothing is merged.
     */
    getNotificationsMapLiveData()?.value?.let { idEnabledMap ->
        @Suppress("UNCHECKED_CAST")
        viewModel.putNotificationEnabledAll(idEnabledMap as Map<String, Boolean>)
    }
    /**
     * The first callback switches a whole group. The second opens the options screen with the
     * group's items and a copy of the current enabled map, so later changes in the view model do
     * not alter that navigation argument.
     */
    val notificationGroupItemAdapter = NotificationGroupAdapter(viewModel::setGroupEnabled, { notificationGroup ->
        navigateSafely(
            toNotificationOptions(
                viewModel.getNotificationItemsForGroup(notificationGroup).toTypedArray(),
                contactType,
                NotificationIdEnabledMapParameter(viewModel.notificationEnabledMap.toMap())
            )
        )
    }, contactType)
    views.notificationToggles.apply {
        adapter = notificationGroupItemAdapter
        layoutManager = LinearLayoutManager(context)
    }
    views.usageThresholdsButton.setOnClickListener { navigateSafely(toUsageThresholds) }

    viewModel.apply {
        loadingLiveData.observe(viewLifecycleOwner, LiveDataObserver { isLoading ->
            views.progressBar.isVisible = isLoading
            views.loadingOverlay.isVisible = isLoading
            // Focus moves to the overlay only when loading starts; hiding the overlay does not
            // move focus anywhere.
            if (isLoading) {
                views.loadingOverlay.requestFocus()
            }
        })
        contactValueLiveData.observe(viewLifecycleOwner, LiveDataObserver { views.contactEntry.text = it })
        saveEnabledLiveData.observe(viewLifecycleOwner, LiveDataObserver { views.saveButton.isEnabled = it })
        notificationEnabledLiveData.observe(viewLifecycleOwner, LiveDataObserver { views.usageThresholdGroup.isVisible = it })
        // An empty group list hides the toggle list instead of showing an empty one.
        notificationGroupsLiveData.observe(viewLifecycleOwner, LiveDataObserver { notificationGroups ->
            views.notificationToggles.isVisible = notificationGroups.isNotEmpty()
            notificationGroupItemAdapter.setGroups(notificationGroups)
        })
    }
}

/**
 * Shows the outcome of saving the contact: on success the message [saved], whose dismissal goes
 * back to [returnTo] with the updated person, or, with no [returnTo], back one screen; a failure
 * offers a call with the message [failed].
 */
internal fun Fragment.showContactSaveResult(
    viewModel: UpdateContactInfoViewModel,
    analyticsHandler: EventDispatcher,
    @StringRes saved: Int,
    @StringRes failed: Int,
    @IdRes returnTo: Int? = null
) {
    viewModel.resultLiveData.observe(viewLifecycleOwner, LiveDataObserver { result ->
        when (result) {
            is ProfileUpdate.Success -> {
                // With a return destination, the updated person is handed to it through the nav
                // controller before the message is shown, so it is already in place when the back
                // stack is popped.
                returnTo?.let { findNavController().setCurrentPerson(result.updatedPerson, it) }
                requireContext().showResourceMessageWithAction(saved) {
                    if (returnTo == null) navigateBack() else popBackStack(returnTo)
                }
            }
            // Empty is the failure case. It opens showCsrPhoneDialog with the failed message and
            // reports through analyticsHandler.
            ProfileUpdate.Empty -> requireContext().showCsrPhoneDialog(failed, analyticsHandler)
        }
    })
}

/**
 * Hands each edit of [entry] to the view model, clearing the error of [layout], and a tap on [save]
 * with the entry's trimmed text.
 */
internal fun UpdateContactInfoViewModel.takeContactFrom(entry: EditText, layout: TextInputLayout, save: View) {
    // Every keystroke clears the shown error and passes the trimmed text, or an empty string for
    // null. For example, " 555 " reaches the view model as "555".
    entry.addTextChangedListener(onTextChanged = { text, _, _, _ ->
        layout.error = null
        onContactUpdated(text?.toString()?.trim().orEmpty())
    })
    // Save reads the entry again at tap time with the same trimming, so it does not depend on the
    // last change event.
    save.setOnClickListener { onSaveContact(entry.text?.toString()?.trim().orEmpty()) }
}

/*
 * Shows the profile screen as one RecyclerView whose ConcatAdapter puts a header adapter of
 * account rows above a menu adapter of profile items. Both lists come from a ProfileViewModel
 * scoped to the profile navigation graph's back stack entry, and person and account LiveData from
 * the host are pushed into that model. Menu and header callbacks turn into NavigationHelper
 * navigations, while an account id LiveData observed from onStart drives viewModel.switchAccount.
 * Logout asks for confirmation, opens an AppAuth end-session request in a Custom Tab through a
 * launcher registered in onCreate, then signs out the auth manager, view model and host activity.
 */
package org.seldenia.customerapp.account.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.RecyclerListBinding as FragmentProfileBinding
import app.util.DialogUtils
import extensions.AppComponentProvider
import common.NavigationHelper
import profile.ProfileAccountAdapter as HeaderAdapter
import profile.ProfileAccountHeader as HeaderItem
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import app.profile.ProfileAdapter
import app.profile.ProfileItemListeners
import app.profile.ProfileItem as ProfileMenuItem
import app.account.ui.getAccountIdLiveData
import app.account.ui.getAccountLiveData
import app.account.ui.getCurrentPersonLiveData
import net.openid.appauth.AuthorizationService
import org.seldenia.customerapp.KubApplication
import org.seldenia.customerapp.R
import org.seldenia.customerapp.account.AccountActivity
import org.seldenia.customerapp.account.accountswitch.AccountItem
import org.seldenia.customerapp.analytics.event.feedback.FeedbackEntry
import org.seldenia.customerapp.api.authentication.AuthManager
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.Person
import app.prefs.AppPreferences
import app.account.session.AccountSession
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.core.viewmodel.LiveDataObserver as ViewModelObserver

class ProfileFragment : Fragment(R.layout.fragment_profile) {

    /**
     * Set in onAttach and read only when the view model is first created, to build
     * ProfileViewModel from the back stack entry's SavedStateHandle.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var accountRepository: AppPreferences
    @Inject
    lateinit var sessionStore: AccountSession
    /**
     * Assigned in onCreate, because the Activity Result API requires registration before the
     * fragment reaches STARTED; launching earlier throws UninitializedPropertyAccessException.
     */
    lateinit var logoutResponse: ActivityResultLauncher<Intent>
    private val binding: FragmentProfileBinding by BindingDelegate(this)

    // Shared with the rest of the profile navigation graph through its back stack entry.
    private val viewModel: ProfileViewModel by run {
        // Lazy so getBackStackEntry runs on first use of viewModel, once the NavController exists;
        // it throws IllegalArgumentException if nav_graph_profile is not on the back stack.
        val backStackEntry by lazy { findNavController().getBackStackEntry(R.id.nav_graph_profile) }
        createViewModelLazy(
            ProfileViewModel::class,
            { backStackEntry.viewModelStore },
            factoryProducer = {
                object : AbstractSavedStateViewModelFactory(backStackEntry, backStackEntry.arguments ?: Bundle()) {
                    /**
                     * The cast is unchecked because viewModelFactory.create ignores modelClass and
                     * is only ever asked for ProfileViewModel here.
                     */
                    @Suppress("UNCHECKED_CAST")
                    override fun <T : ViewModel> create(key: String, modelClass: Class<T>, handle: SavedStateHandle): T {
                        return viewModelFactory.create(handle) as T
                    }
                }
            }
        )
    }
    /**
     * Each lambda defers to its navigate method, so navigation happens at click time rather than
     * at field initialisation.
     */
    private val onChangeEmail: () -> Unit = { navigateToAccountHome() }
    private val onChangePhone: () -> Unit = { navigateToAccountSettings() }
    private val onChangeAlternateEmail: () -> Unit = { navigateToPersonalDetails() }
    private val onChangeAlternatePhone: () -> Unit = { navigateToContactDetails() }
    private val onOpenAccountSettings: () -> Unit = { navigateToProfileMain() }
    private val onOpenPersonalDetails: () -> Unit = { navigateToSupport() }
    private val onOpenAddresses: () -> Unit = { navigateToAddresses() }
    private val onOpenFeedback: () -> Unit = { navigateToFeedback() }
    private val onLogout: () -> Unit = { showLogoutConfirmation() }
    /**
     * Arguments are positional and all share the type () -> Unit, so the compiler cannot catch two
     * callbacks given in the wrong order.
     */
    private val menuCallbacks: ProfileItemListeners = ProfileItemListeners(onOpenPersonalDetails, onChangePhone, onChangeAlternatePhone, onChangeAlternateEmail, onOpenAccountSettings, onOpenAddresses, onOpenFeedback, onLogout)
    private val selectionListener: (String, String) -> Unit = { currentId, currentAddress -> openAccountItem(currentId, currentAddress) }
    /**
     * Both adapters are fields, so they outlive the view and are reattached to the new
     * RecyclerView in onViewCreated.
     */
    private val headerAdapter: HeaderAdapter = HeaderAdapter(onChangeEmail).apply { setHasStableIds(true) }
    private val itemsAdapter: ProfileAdapter = ProfileAdapter(menuCallbacks).apply { setHasStableIds(true) }

    private fun navigateToAccountHome() {
        NavigationHelper.navigate(this, ProfileDirections.goToManageService())
    }

    private fun navigateToAccountSettings() {
        NavigationHelper.navigate(this, ProfileDirections.goToUpdatePassword())
    }

    private fun navigateToPersonalDetails() {
        NavigationHelper.navigate(this, ProfileDirections.goToUpdatePhoneNumber())
    }

    private fun navigateToContactDetails() {
        NavigationHelper.navigate(this, ProfileDirections.goToUpdatePreferredEmail())
    }

    private fun navigateToAddresses() {
        NavigationHelper.navigate(this, ProfileDirections.goToPushNotifications())
    }

    private fun navigateToSupport() {
        NavigationHelper.navigate(this, ProfileDirections.goToUpdateMailingPreference())
    }

    private fun navigateToFeedback() {
        NavigationHelper.navigate(this, ProfileDirections.goToAppFeedback(FeedbackEntry.PROFILE))
    }

    private fun navigateToProfileMain() {
        NavigationHelper.navigate(this, ProfileDirections.goToAlternateContacts())
    }

    private fun applyPerson(person: Person) {
        viewModel.onPersonUpdated(person)
    }

    private fun applyAccount(account: Account) {
        viewModel.onAccountUpdated(account)
    }

    private fun showLogoutConfirmation() {
        // Only the confirming button starts the end-session flow; cancelling just closes the
        // dialog.
        DialogUtils.showResourceDialog(requireContext(), R.string.logout_confirmation, R.string.logout, R.string.cancel, { launchLogoutFlow() })
    }

    private fun launchLogoutFlow() {
        val authManager: AuthManager = (requireContext().applicationContext as KubApplication).appComponent.authManager()
        val application = requireContext().applicationContext as KubApplication
        val authorizationService = AuthorizationService(application)
        val customTabsIntent = CustomTabsIntent.Builder().build()
        // AuthorizationService wraps the end-session request built by AuthManager into an intent
        // that opens in a Custom Tab; its result returns to handleLogoutResult.
        val intent = authorizationService.getEndSessionRequestIntent(authManager.createEndSessionRequest(), customTabsIntent)
        logoutResponse.launch(intent)
    }

    private fun openAccountItem(currentId: String, currentAddress: String) {
        // The switcher receives the current account as an AccountItem plus the list the view model
        // builds for that id.
        NavigationHelper.navigate(this, ProfileDirections.showAccountSwitcher(AccountItem(currentId, currentAddress), viewModel.getAccountSwitcherItems(currentId)))
    }

    private fun observeViewModel() {
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed;
        // onViewCreated adds them again for the next view.
        viewModel.accountDetails.observe(viewLifecycleOwner, ViewModelObserver<List<HeaderItem>> { updateHeaderItems(it) })
        viewModel.sections.observe(viewLifecycleOwner, ViewModelObserver<List<ProfileMenuItem>> { updateFooterItems(it) })
    }

    private fun updateHeaderItems(items: List<HeaderItem>) {
        // The selection listener is not part of the view model's data, so it is set on each
        // emitted item before submitting; tapping a header row then calls openAccountItem.
        headerAdapter.submitList(items.map { item ->
            item.onSwitchAccount = selectionListener
            item
        })
    }

    private fun updateFooterItems(items: List<ProfileMenuItem>) {
        itemsAdapter.submitList(items)
    }

    private fun handleLogoutResult(activityResult: ActivityResult) {
        (context?.applicationContext as KubApplication).appComponent.authManager().clear()
        viewModel.signOut()
        (context as AccountActivity).signOut()
    }

    override fun onStart() {
        super.onStart()
        // Observers on viewLifecycleOwner survive onStop, so removing them first keeps repeated
        // onStart calls from stacking duplicate observers.
        getAccountIdLiveData()?.removeObservers(viewLifecycleOwner)
        getAccountIdLiveData()?.observe(viewLifecycleOwner, ViewModelObserver<String> { onChangeAlternateEmailSelected(it) })
    }

    private fun onChangeAlternateEmailSelected(value: String) {
        onAddressSelected(value)
    }

    private fun onAddressSelected(value: String) {
        viewModel.switchAccount(value)
    }

    override fun onDestroyView() {
        // Removed before super.onDestroyView while viewLifecycleOwner is still accessible.
        getAccountIdLiveData()?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs on every view creation, since the view model outlives this fragment's view.
        viewModel.setUp()
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = ConcatAdapter(listOf(headerAdapter, itemsAdapter))
        observeViewModel()
        // Host person and account updates are forwarded to the view model, which republishes them
        // through accountDetails and sections.
        getCurrentPersonLiveData()?.observe(viewLifecycleOwner) { person -> applyPerson(person) }
        getAccountLiveData()?.observe(viewLifecycleOwner) { account -> applyAccount(account) }
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach so the fields are ready for any later call; if no
        // account component is returned, nothing is injected and the first lateinit read throws.
        AppComponentProvider.accountComponent(context)?.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleLogoutResult(result)
        }

        logoutResponse = registerForActivityResult
    }

    /** Binds the fragment's view once and keeps the binding as a tag on that view. */
    private class BindingDelegate(private val fragment: Fragment) : ReadOnlyProperty<Fragment, FragmentProfileBinding> {

        override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentProfileBinding {
            // The tag key is the hash of the property name, so the first read on a view binds it
            // and caches the result, and a recreated view has no tag and is bound afresh;
            // requireView throws when the fragment has no view.
            return fragment.view?.getTag(property.name.hashCode()) as? FragmentProfileBinding
                ?: FragmentProfileBinding.bind(fragment.requireView()).also {
                    fragment.requireView().setTag(property.name.hashCode(), it)
                }
        }
    }
}

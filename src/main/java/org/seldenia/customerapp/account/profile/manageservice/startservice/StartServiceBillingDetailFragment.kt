/*
 * Shows the details of one billing option, picked by a navigation argument, and records that
 * option when the user taps enroll. onAttach injects the factory before anything reads the view
 * model. The view model is built lazily against the manage-service graph's back stack entry, using
 * a saved-state factory that passes the handle to the injected factory. onViewCreated sets the
 * texts and click handlers. A delegate caches the view binding on the fragment's view.
 */
package org.seldenia.customerapp.account.profile.manageservice.startservice

import android.content.Context
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.savedstate.SavedStateRegistryOwner
import javax.inject.Inject
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import extensions.AppComponentProvider
import extensions.navigateBack
import extensions.navigate
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import app.binding.EnrollDetailsBinding as FragmentStartServiceBillingDetailBinding
import org.seldenia.customerapp.injection.startservice.StartServiceBillingDetailArgs

class StartServiceBillingDetailFragment :
  Fragment(R.layout.fragment_start_service_billing_detail) {

  /**
   * Set in onAttach; if accountComponent returns null it stays unset, and the first view model
   * access throws UninitializedPropertyAccessException.
   */
  @Inject lateinit var viewModelFactory: ViewModelFactory

  private val binding: FragmentStartServiceBillingDetailBinding by viewBinding()

  private val navArgs: StartServiceBillingDetailArgs by navArgs()

  /**
   * Lazy so findNavController runs only after the fragment is in a NavHost; getBackStackEntry
   * throws if the manage-service graph is not on the back stack.
   */
  private val navGraphEntry by lazy {
    findNavController().getBackStackEntry(R.id.nav_graph_manage_service)
  }

  // Scoped to the manage-service nav graph so the selection is shared with the options screen.
  private val viewModel: StartServiceBillingOptionsViewModel by createViewModelLazy(
          StartServiceBillingOptionsViewModel::class,
          { navGraphEntry.viewModelStore },
          factoryProducer = { SavedStateViewModelFactory(navGraphEntry, navGraphEntry.arguments ?: Bundle()) }
  )

  /**
   * Builds the handle from the nav graph entry's saved state, with that entry's arguments as
   * defaults.
   */
  inner class SavedStateViewModelFactory(owner: SavedStateRegistryOwner, defaultArgs: Bundle?) :
    AbstractSavedStateViewModelFactory(owner, defaultArgs) {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
      key: String,
      modelClass: Class<T>,
      handle: SavedStateHandle
    ): T {
      // key and modelClass are ignored, so T is whatever viewModelFactory builds from the handle,
      // cast unchecked.
      return viewModelFactory.create(handle) as T
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.toolbar.setNavigationOnClickListener(::onNavigationClick)
    binding.toolbar.setOnMenuItemClickListener(::onMenuItemClick)

    // Each option picks its own toolbar title, heading and description; for example, PAPERLESS
    // loads the three paperless strings.
    when (navArgs.billingOption) {
      StartServiceBillingOptions.LEVELIZED -> {
        binding.toolbar.setTitle(R.string.levelized_billing)
        binding.detailsTitle.setText(R.string.start_service_levelized_title)
        binding.detailsDescription.setText(R.string.start_service_levelized_description)
      }
      StartServiceBillingOptions.PAPERLESS -> {
        binding.toolbar.setTitle(R.string.paperless_billing)
        binding.detailsTitle.setText(R.string.start_service_paperless_title)
        binding.detailsDescription.setText(R.string.start_service_paperless_description)
      }
      StartServiceBillingOptions.ROUND_IT_UP -> {
        binding.toolbar.setTitle(R.string.round_it_up)
        binding.detailsTitle.setText(R.string.start_service_round_title)
        binding.detailsDescription.setText(R.string.start_service_round_description)
      }
    }

    binding.enrollButton.setOnClickListener(::onContinueClick)
  }

  /**
   * Injection runs before super.onAttach so viewModelFactory is ready before any later lifecycle
   * step reads it.
   */
  override fun onAttach(context: Context) {
    AppComponentProvider.accountComponent(context)?.inject(this)
    super.onAttach(context)
  }

  private fun onNavigationClick(view: View) {
    navigateBack()
  }

  /**
   * Every menu item goes to the profile screen; returning true marks the click as handled.
   */
  private fun onMenuItemClick(item: MenuItem): Boolean {
    navigate(R.id.fragment_profile)
    return true
  }

  /**
   * The choice goes into the graph-scoped view model before popping back, so the previous screen
   * reads it on return.
   */
  private fun onContinueClick(view: View) {
    viewModel.selectBillingOption(navArgs.billingOption)
    navigateBack()
  }


  // region View Binding Delegate

  private fun Fragment.viewBinding():
          ReadOnlyProperty<Fragment, FragmentStartServiceBillingDetailBinding> =
    ViewBindingDelegate(this)

  inner class ViewBindingDelegate internal constructor(
    private val fragment: Fragment
  ) : ReadOnlyProperty<Fragment, FragmentStartServiceBillingDetailBinding> {

    // The binding is cached as a tag on the fragment's view, keyed by the property name.
    override fun getValue(thisRef: Fragment, property: KProperty<*>): FragmentStartServiceBillingDetailBinding {
      // The tag key is the hash of the property name, here "binding". On a miss it binds to
      // requireView, which throws when no view exists, and stores the result. A recreated view has
      // no tag, so it is bound again.
      return fragment.view?.getTag(property.name.hashCode()) as? FragmentStartServiceBillingDetailBinding
        ?: FragmentStartServiceBillingDetailBinding.bind(fragment.requireView()).also { viewBinding ->
          fragment.requireView().setTag(property.name.hashCode(), viewBinding)
        }
    }
  }

  // endregion
}

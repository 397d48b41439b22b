/*
 * Shows a bottom sheet that lists the service points passed in the navigation arguments, and opens
 * the usage details screen for whichever one is tapped. onViewCreated wires up the close button
 * and the list adapter, and the adapter's click callback leads to navigateToUsageDetails. The view
 * binding is created lazily from the inflated view and cached as a view tag, so it can only be
 * read after onCreateView has returned a view.
 */
package org.seldenia.customerapp.account.dortara

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import extensions.AppComponentProvider
import common.NavigationHelper
import app.dortara.ServicePointAdapter
import app.dortara.SwitchServicePointBottomSheetArgs
import app.ui.decoration.InsetDividerDecoration
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import org.seldenia.customerapp.R
import app.binding.ServicePointSwitcherBinding as DialogServicePointSwitcherBinding

class SwitchServicePointBottomSheet : BottomSheetDialogFragment() {

  /**
   * Despite its name, this holds the navigation arguments, which are read lazily from the
   * fragment's arguments bundle.
   */
  private val viewModel by navArgs<SwitchServicePointBottomSheetArgs>()
  private val bindingDelegate = ViewBindingDelegate(this)
  private val binding by bindingDelegate

  private val itemClickHandler: (ServicePointItem) -> Unit = { servicePointItem ->
    navigateToUsageDetails(servicePointItem)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = inflater.inflate(R.layout.dialog_service_point_switcher, container, false)

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.closeButton.setOnClickListener { dismissSheet() }
    // Copies the argument array into a list for the adapter.
    val servicePoints = viewModel.servicePoints.toList()
    binding.servicePointList.apply {
      layoutManager = LinearLayoutManager(context)
      addItemDecoration(InsetDividerDecoration(requireActivity()))
      adapter = ServicePointAdapter(servicePoints, itemClickHandler)
    }
  }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach. If accountComponent returns null, injection is
    // skipped.
    AppComponentProvider.accountComponent(context)?.inject(this)
    super.onAttach(context)
  }

  private fun dismissSheet() {
    dialog?.dismiss()
  }

  private fun navigateToUsageDetails(servicePointItem: ServicePointItem) {
    // A tap does nothing when utility is null or codePrefix yields null.
    servicePointItem.utility?.codePrefix?.let { utilityCode ->
      NavigationHelper.navigate(
        this,
        UsageDetailsDirections.create(
          selectedPremiseId = servicePointItem.premiseId,
          servicePointId = servicePointItem.id,
          utilityCode = utilityCode
        )
      )
    }
  }
}

/**
 * Property delegate that binds the fragment's current view once and stores the binding as a tag
 * keyed by the property name's hash code. Later reads on the same view reuse that binding, and a
 * recreated view gets a fresh one.
 */
private class ViewBindingDelegate(
  private val fragment: Fragment
) : ReadOnlyProperty<Fragment, DialogServicePointSwitcherBinding> {
  override fun getValue(thisRef: Fragment, property: KProperty<*>): DialogServicePointSwitcherBinding =
    bindViewBinding(thisRef, property)

  fun bindViewBinding(thisRef: Fragment, property: KProperty<*>): DialogServicePointSwitcherBinding {
    val viewBinding = fragment.view?.getTag(property.name.hashCode()) as? DialogServicePointSwitcherBinding
    // requireView throws if this runs before the view exists or after it has been destroyed.
    return viewBinding ?: DialogServicePointSwitcherBinding.bind(fragment.requireView()).also {
      fragment.requireView().setTag(property.name.hashCode(), it)
    }
  }
}

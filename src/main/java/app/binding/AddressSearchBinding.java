/*
 * Binds an address search screen whose root must be a ConstraintLayout, pulling out fifteen
 * required child views: a search field, a radio group with three choice buttons, two dropdown
 * lists inside their input layouts, a gas leak notice, a toolbar and a next button. The static
 * bind method looks up each view by resource id in a fixed order and stops at the first one it
 * cannot find. Only after every lookup succeeds does it call the private constructor. That makes
 * bind the only way to get an instance and means every public field is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class AddressSearchBinding implements ViewBinding {
  /**
   * Holds the same view object that was passed to bind, cast to ConstraintLayout so that getRoot
   * can return the narrower type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchView addressSearch;

  @NonNull
  public final RadioGroup addressSelectionGroup;

  @NonNull
  public final View gasLeakBackground;

  @NonNull
  public final MaterialTextView gasLeakExplanation;

  @NonNull
  public final AppCompatImageView gasLeakIcon;

  @NonNull
  public final TextInputLayout nearbyAddressesLayout;

  @NonNull
  public final MaterialAutoCompleteTextView nearbyAddressesList;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final TextInputLayout outageAddressLayout;

  @NonNull
  public final MaterialAutoCompleteTextView outageAddressList;

  @NonNull
  public final MaterialRadioButton searchByAddressButton;

  @NonNull
  public final MaterialTextView selectOutageAddressLabel;

  @NonNull
  public final MaterialRadioButton serviceAddressButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialRadioButton useCurrentLocationButton;

  /**
   * Private, so the only caller is bind, which has already null-checked every argument.
   */
  private AddressSearchBinding(@NonNull ConstraintLayout rootView, @NonNull SearchView addressSearch,
      @NonNull RadioGroup addressSelectionGroup, @NonNull View gasLeakBackground,
      @NonNull MaterialTextView gasLeakExplanation, @NonNull AppCompatImageView gasLeakIcon,
      @NonNull TextInputLayout nearbyAddressesLayout,
      @NonNull MaterialAutoCompleteTextView nearbyAddressesList,
      @NonNull MaterialButton nextButton, @NonNull TextInputLayout outageAddressLayout,
      @NonNull MaterialAutoCompleteTextView outageAddressList,
      @NonNull MaterialRadioButton searchByAddressButton,
      @NonNull MaterialTextView selectOutageAddressLabel,
      @NonNull MaterialRadioButton serviceAddressButton, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialRadioButton useCurrentLocationButton) {
    this.rootView = rootView;
    this.addressSearch = addressSearch;
    this.addressSelectionGroup = addressSelectionGroup;
    this.gasLeakBackground = gasLeakBackground;
    this.gasLeakExplanation = gasLeakExplanation;
    this.gasLeakIcon = gasLeakIcon;
    this.nearbyAddressesLayout = nearbyAddressesLayout;
    this.nearbyAddressesList = nearbyAddressesList;
    this.nextButton = nextButton;
    this.outageAddressLayout = outageAddressLayout;
    this.outageAddressList = outageAddressList;
    this.searchByAddressButton = searchByAddressButton;
    this.selectOutageAddressLabel = selectOutageAddressLabel;
    this.serviceAddressButton = serviceAddressButton;
    this.toolbar = toolbar;
    this.useCurrentLocationButton = useCurrentLocationButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, not a new one, so the caller must attach or keep this same
    // view for the bound fields to be on screen.
    return rootView;
  }

  @NonNull
  public static AddressSearchBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed, which the error message below needs.
    int id;
    // Each failed lookup breaks out of this block to the throw below. The block ends in a return,
    // so reaching the code after it always means a view was missing.
    missingId: {
      id = R.id.address_search;
      // findChildViewById searches the views under the root, not the root itself. A view that has
      // the right id but the wrong class throws ClassCastException at this cast instead of taking
      // the break.
      SearchView addressSearch = (SearchView) ViewBindings.findChildViewById(rootView, id);
      if (addressSearch == null) {
        break missingId;
      }

      id = R.id.address_selection_group;
      RadioGroup addressSelectionGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (addressSelectionGroup == null) {
        break missingId;
      }

      id = R.id.gas_leak_background;
      // Kept as a plain View with no cast, so any view type with this id is accepted.
      View gasLeakBackground = ViewBindings.findChildViewById(rootView, id);
      if (gasLeakBackground == null) {
        break missingId;
      }

      id = R.id.gas_leak_explanation;
      MaterialTextView gasLeakExplanation = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (gasLeakExplanation == null) {
        break missingId;
      }

      id = R.id.gas_leak_icon;
      AppCompatImageView gasLeakIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (gasLeakIcon == null) {
        break missingId;
      }

      id = R.id.nearby_addresses_layout;
      TextInputLayout nearbyAddressesLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nearbyAddressesLayout == null) {
        break missingId;
      }

      id = R.id.nearby_addresses_list;
      MaterialAutoCompleteTextView nearbyAddressesList =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (nearbyAddressesList == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.outage_address_layout;
      TextInputLayout outageAddressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (outageAddressLayout == null) {
        break missingId;
      }

      id = R.id.outage_address_list;
      MaterialAutoCompleteTextView outageAddressList =
          (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (outageAddressList == null) {
        break missingId;
      }

      id = R.id.search_by_address_button;
      MaterialRadioButton searchByAddressButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (searchByAddressButton == null) {
        break missingId;
      }

      id = R.id.select_outage_address_label;
      MaterialTextView selectOutageAddressLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectOutageAddressLabel == null) {
        break missingId;
      }

      id = R.id.service_address_button;
      MaterialRadioButton serviceAddressButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (serviceAddressButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.use_current_location_button;
      MaterialRadioButton useCurrentLocationButton = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
      if (useCurrentLocationButton == null) {
        break missingId;
      }

      // The root is cast only here, after all fifteen lookups succeed, so a root that is not a
      // ConstraintLayout fails with ClassCastException rather than the missing-view error.
      return new AddressSearchBinding((ConstraintLayout) rootView, addressSearch,
          addressSelectionGroup, gasLeakBackground, gasLeakExplanation, gasLeakIcon,
          nearbyAddressesLayout, nearbyAddressesList, nextButton, outageAddressLayout,
          outageAddressList, searchByAddressButton, selectOutageAddressLabel, serviceAddressButton,
          toolbar, useCurrentLocationButton);
    }
    // getResourceName gives the id in package:type/entry form. If both address_search and toolbar
    // are missing, only address_search is reported, because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Holds direct references to the eleven child views of an address form whose root is a
 * RelativeLayout, so callers read fields instead of searching the view tree. The only way to get
 * an instance is bind. It looks up each child by resource ID in a fixed order and stops at the
 * first one that is absent, throwing a NullPointerException that names that ID. When every child
 * is present, it passes all the references to the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

/**
 * Implements ViewBinding so that code working with any binding can reach the layout's root through
 * getRoot without knowing this concrete type.
 */
public final class AddressFormBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot; it is the same view object that was passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText address1EditText;

  @NonNull
  public final TextInputLayout address1Layout;

  @NonNull
  public final TextInputEditText address2EditText;

  @NonNull
  public final TextInputLayout address2Layout;

  @NonNull
  public final MaterialTextView alternateAddressTitle;

  @NonNull
  public final TextInputEditText cityEditText;

  @NonNull
  public final TextInputLayout cityLayout;

  @NonNull
  public final TextInputEditText postalEditText;

  @NonNull
  public final TextInputLayout postalLayout;

  @NonNull
  public final TextInputLayout stateLayout;

  @NonNull
  public final MaterialAutoCompleteTextView stateList;

  /**
   * Private so instances come only from bind, which has already shown that every argument is
   * non-null; the constructor itself performs no checks.
   */
  private AddressFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText address1EditText, @NonNull TextInputLayout address1Layout,
      @NonNull TextInputEditText address2EditText, @NonNull TextInputLayout address2Layout,
      @NonNull MaterialTextView alternateAddressTitle, @NonNull TextInputEditText cityEditText,
      @NonNull TextInputLayout cityLayout, @NonNull TextInputEditText postalEditText,
      @NonNull TextInputLayout postalLayout, @NonNull TextInputLayout stateLayout,
      @NonNull MaterialAutoCompleteTextView stateList) {
    this.rootView = rootView;
    this.address1EditText = address1EditText;
    this.address1Layout = address1Layout;
    this.address2EditText = address2EditText;
    this.address2Layout = address2Layout;
    this.alternateAddressTitle = alternateAddressTitle;
    this.cityEditText = cityEditText;
    this.cityLayout = cityLayout;
    this.postalEditText = postalEditText;
    this.postalLayout = postalLayout;
    this.stateLayout = stateLayout;
    this.stateList = stateList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddressFormBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each break leaves this block, skips the constructor call and falls through to the error
    // path; reaching the return means all eleven lookups succeeded.
    missingId: {
      id = R.id.address1_edit_text;
      // Lookups run in this fixed order, so when several children are absent only the first one in
      // this sequence is reported.
      TextInputEditText address1EditText = ViewBindings.findChildViewById(rootView, id);
      if (address1EditText == null) {
        break missingId;
      }

      id = R.id.address1_layout;
      TextInputLayout address1Layout = ViewBindings.findChildViewById(rootView, id);
      if (address1Layout == null) {
        break missingId;
      }

      id = R.id.address2_edit_text;
      TextInputEditText address2EditText = ViewBindings.findChildViewById(rootView, id);
      if (address2EditText == null) {
        break missingId;
      }

      id = R.id.address2_layout;
      TextInputLayout address2Layout = ViewBindings.findChildViewById(rootView, id);
      if (address2Layout == null) {
        break missingId;
      }

      id = R.id.alternate_address_title;
      MaterialTextView alternateAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (alternateAddressTitle == null) {
        break missingId;
      }

      id = R.id.city_edit_text;
      TextInputEditText cityEditText = ViewBindings.findChildViewById(rootView, id);
      if (cityEditText == null) {
        break missingId;
      }

      id = R.id.city_layout;
      TextInputLayout cityLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLayout == null) {
        break missingId;
      }

      id = R.id.postal_edit_text;
      TextInputEditText postalEditText = ViewBindings.findChildViewById(rootView, id);
      if (postalEditText == null) {
        break missingId;
      }

      id = R.id.postal_layout;
      TextInputLayout postalLayout = ViewBindings.findChildViewById(rootView, id);
      if (postalLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      TextInputLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.state_list;
      MaterialAutoCompleteTextView stateList = ViewBindings.findChildViewById(rootView, id);
      if (stateList == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // root of the wrong type, which would throw ClassCastException here.
      return new AddressFormBinding((RelativeLayout) rootView, address1EditText, address1Layout,
          address2EditText, address2Layout, alternateAddressTitle, cityEditText, cityLayout,
          postalEditText, postalLayout, stateLayout, stateList);
    }
    // Example: if the layout lacks the city text field, the first five lookups succeed and id is
    // left at R.id.city_edit_text; getResourceName turns it into the package-qualified name that
    // ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a service date screen with a ConstraintLayout root holding a toolbar, a title, an included
 * address box, a date input in its TextInputLayout, and a next button. bind resolves the six IDs
 * in order and builds a nested ServiceAddressBinding from the address box view first. It returns a
 * binding only when every lookup succeeds; otherwise it throws naming the first ID missing.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class ServiceDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the nested binding for the included address box rather than the box view itself.
   */
  @NonNull
  public final ServiceAddressBinding addressBox;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * A MaterialAutoCompleteTextView rather than a plain edit text, held apart from
   * serviceDateLayout, the TextInputLayout around it.
   */
  @NonNull
  public final MaterialAutoCompleteTextView serviceDateInput;

  @NonNull
  public final TextInputLayout serviceDateLayout;

  @NonNull
  public final MaterialTextView startStopAddressAndDateTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private ServiceDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ServiceAddressBinding addressBox, @NonNull MaterialButton nextButton,
      @NonNull MaterialAutoCompleteTextView serviceDateInput,
      @NonNull TextInputLayout serviceDateLayout,
      @NonNull MaterialTextView startStopAddressAndDateTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addressBox = addressBox;
    this.nextButton = nextButton;
    this.serviceDateInput = serviceDateInput;
    this.serviceDateLayout = serviceDateLayout;
    this.startStopAddressAndDateTitle = startStopAddressAndDateTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServiceDateBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.address_box;
      // Found as a plain View so it can be passed whole to ServiceAddressBinding.bind.
      View addressBox = ViewBindings.findChildViewById(rootView, id);
      if (addressBox == null) {
        break missingId;
      }
      // The nested bind is the first full step, so it runs before any of the other five views are
      // looked up.
      ServiceAddressBinding binding_addressBox = ServiceAddressBinding.bind(addressBox);

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.service_date_input;
      MaterialAutoCompleteTextView serviceDateInput = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateInput == null) {
        break missingId;
      }

      id = R.id.service_date_layout;
      TextInputLayout serviceDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (serviceDateLayout == null) {
        break missingId;
      }

      id = R.id.start_stop_address_and_date_title;
      MaterialTextView startStopAddressAndDateTitle = ViewBindings.findChildViewById(rootView, id);
      if (startStopAddressAndDateTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast last; a root that is not a ConstraintLayout raises ClassCastException
      // after the nested bind and all lookups have run.
      return new ServiceDateBinding((ConstraintLayout) rootView, binding_addressBox, nextButton,
          serviceDateInput, serviceDateLayout, startStopAddressAndDateTitle, toolbar);
    }
    // For example, if service_date_layout is absent but service_date_input is present, id holds
    // R.id.service_date_layout when the block is left, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a ConstraintLayout-rooted layout: a toolbar, title and subtitle, a toggle
 * group with two buttons, a submit button, a terms label, and two included layouts for an address
 * box and a progress bar. bind resolves ten ids in a fixed order and turns each included container
 * into its own nested binding the moment it is found. It stops with a NullPointerException naming
 * the first id that returns null. Only after every lookup succeeds are the results handed to the
 * private constructor, which stores them as public final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class ServiceConfirmationBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

/**
 * A nested binding built from the view with id address_box; callers reach the box's inner views
 * through it.
 */
@NonNull
public final ServiceAddressBinding addressBox;

@NonNull
public final ProgressBarBinding progressBar;

@NonNull
public final MaterialTextView serviceConfirmationTitle;

/**
 * The toggle group and the start and stop buttons come from separate lookups under the root; bind
 * does not check that the buttons belong to the group.
 */
@NonNull
public final MaterialButtonToggleGroup serviceToggleGroup;

@NonNull
public final MaterialButton startServiceButton;

@NonNull
public final MaterialTextView startStopDateSubtitle;

@NonNull
public final MaterialButton stopServiceButton;

@NonNull
public final MaterialButton submitButton;

@NonNull
public final MaterialTextView termsAndConditionsLabel;

@NonNull
public final MaterialToolbar toolbar;

private ServiceConfirmationBinding(@NonNull ConstraintLayout rootView,
    @NonNull ServiceAddressBinding addressBox, @NonNull ProgressBarBinding progressBar,
    @NonNull MaterialTextView serviceConfirmationTitle,
    @NonNull MaterialButtonToggleGroup serviceToggleGroup,
    @NonNull MaterialButton startServiceButton, @NonNull MaterialTextView startStopDateSubtitle,
    @NonNull MaterialButton stopServiceButton, @NonNull MaterialButton submitButton,
    @NonNull MaterialTextView termsAndConditionsLabel, @NonNull MaterialToolbar toolbar) {
  this.rootView = rootView;
  this.addressBox = addressBox;
  this.progressBar = progressBar;
  this.serviceConfirmationTitle = serviceConfirmationTitle;
  this.serviceToggleGroup = serviceToggleGroup;
  this.startServiceButton = startServiceButton;
  this.startStopDateSubtitle = startStopDateSubtitle;
  this.stopServiceButton = stopServiceButton;
  this.submitButton = submitButton;
  this.termsAndConditionsLabel = termsAndConditionsLabel;
  this.toolbar = toolbar;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Binds the required child views of {@code rootView}, throwing if any of them is missing.
 */
@NonNull
public static ServiceConfirmationBinding bind(@NonNull View rootView) {
  // Set before each of the ten lookups, so after a break it names exactly the view that failed,
  // for example R.id.submit_button when that button is absent.
  int id;
  missingId: {
    id = R.id.address_box;
    View addressBox = ViewBindings.findChildViewById(rootView, id);
    if (addressBox == null) {
      break missingId;
    }
    // The address box is the first lookup, so its nested binding is built before any other view is
    // checked. If a later lookup fails, both nested bindings are discarded with the throw.
    ServiceAddressBinding binding_addressBox = ServiceAddressBinding.bind(addressBox);

    id = R.id.progress_bar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }
    // Built before the title lookup. A failure inside ProgressBarBinding.bind propagates out of
    // this method rather than going through the break.
    ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

    id = R.id.service_confirmation_title;
    MaterialTextView serviceConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
    if (serviceConfirmationTitle == null) {
      break missingId;
    }

    id = R.id.service_toggle_group;
    MaterialButtonToggleGroup serviceToggleGroup = ViewBindings.findChildViewById(rootView, id);
    if (serviceToggleGroup == null) {
      break missingId;
    }

    id = R.id.start_service_button;
    MaterialButton startServiceButton = ViewBindings.findChildViewById(rootView, id);
    if (startServiceButton == null) {
      break missingId;
    }

    id = R.id.start_stop_date_subtitle;
    MaterialTextView startStopDateSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (startStopDateSubtitle == null) {
      break missingId;
    }

    id = R.id.stop_service_button;
    MaterialButton stopServiceButton = ViewBindings.findChildViewById(rootView, id);
    if (stopServiceButton == null) {
      break missingId;
    }

    id = R.id.submit_button;
    MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
    if (submitButton == null) {
      break missingId;
    }

    id = R.id.terms_and_conditions_label;
    MaterialTextView termsAndConditionsLabel = ViewBindings.findChildViewById(rootView, id);
    if (termsAndConditionsLabel == null) {
      break missingId;
    }

    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    // addressBox and progressBar reach the constructor as nested bindings, not as the views found.
    // The root is cast only here, after all lookups, so a root of another type throws
    // ClassCastException.
    return new ServiceConfirmationBinding((ConstraintLayout) rootView, binding_addressBox,
        binding_progressBar, serviceConfirmationTitle, serviceToggleGroup, startServiceButton,
        startStopDateSubtitle, stopServiceButton, submitButton, termsAndConditionsLabel, toolbar);
  }
  // Reached only via a break; a missing included container is reported by its own id, such as
  // progress_bar, like any other view.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

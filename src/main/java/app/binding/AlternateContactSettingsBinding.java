/*
 * Gives typed access to an alternate-contact settings screen rooted at a RelativeLayout. It covers
 * a contact entry field and its layout, save and delete buttons, a toolbar, a loading overlay, a
 * usage-threshold group, and a disclaimer. It also holds two nested bindings, one for an included
 * recycler list and one for a progress bar. bind walks fourteen IDs in a fixed order, and turns
 * each included view into its own binding as soon as that view is found. The object is built only
 * when every lookup succeeds. The first missing view ends the walk and raises an exception with
 * that view's resource name, so later views are never checked.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class AlternateContactSettingsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names do not always match their IDs. This field comes from alternate_contact_entry, and
   * enterContactHeader comes from enter_new_contact_header, so search by ID when tracing a view
   * into its layout.
   */
  @NonNull
  public final TextInputEditText contactEntry;

  @NonNull
  public final TextInputLayout contactLayout;

  @NonNull
  public final MaterialButton deleteButton;

  @NonNull
  public final MaterialTextView enterContactHeader;

  /**
   * Typed as a plain View, so bind checks only that some view has this ID, not its class.
   */
  @NonNull
  public final View loadingOverlay;

  /**
   * A nested binding over the included notification_toggles view rather than a bare View; the
   * list's own children are reached through it.
   */
  @NonNull
  public final RecyclerListBinding notificationToggles;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView twilioDisclaimer;

  @NonNull
  public final ConstraintLayout usageThresholdGroup;

  @NonNull
  public final View usageThresholdsBackground;

  @NonNull
  public final MaterialButton usageThresholdsButton;

  @NonNull
  public final MaterialTextView usageThresholdsLabel;

  private AlternateContactSettingsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText contactEntry, @NonNull TextInputLayout contactLayout,
      @NonNull MaterialButton deleteButton, @NonNull MaterialTextView enterContactHeader,
      @NonNull View loadingOverlay, @NonNull RecyclerListBinding notificationToggles,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialButton saveButton,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView twilioDisclaimer,
      @NonNull ConstraintLayout usageThresholdGroup, @NonNull View usageThresholdsBackground,
      @NonNull MaterialButton usageThresholdsButton,
      @NonNull MaterialTextView usageThresholdsLabel) {
    this.rootView = rootView;
    this.contactEntry = contactEntry;
    this.contactLayout = contactLayout;
    this.deleteButton = deleteButton;
    this.enterContactHeader = enterContactHeader;
    this.loadingOverlay = loadingOverlay;
    this.notificationToggles = notificationToggles;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.twilioDisclaimer = twilioDisclaimer;
    this.usageThresholdGroup = usageThresholdGroup;
    this.usageThresholdsBackground = usageThresholdsBackground;
    this.usageThresholdsButton = usageThresholdsButton;
    this.usageThresholdsLabel = usageThresholdsLabel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlternateContactSettingsBinding bind(@NonNull View rootView) {
    // Assigned before every lookup, and each break follows an assignment. After a break, it
    // therefore names the view that failed, and it is definitely assigned when the code after the
    // block reads it.
    int id;
    missingId: {
      id = R.id.alternate_contact_entry;
      // If a view with this ID exists but is not a TextInputEditText, the generic lookup's
      // implicit cast throws ClassCastException before the null check runs.
      TextInputEditText contactEntry = ViewBindings.findChildViewById(rootView, id);
      if (contactEntry == null) {
        break missingId;
      }

      id = R.id.alternate_contact_layout;
      TextInputLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.delete_button;
      MaterialButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.enter_new_contact_header;
      MaterialTextView enterContactHeader = ViewBindings.findChildViewById(rootView, id);
      if (enterContactHeader == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.notification_toggles;
      View notificationToggles = ViewBindings.findChildViewById(rootView, id);
      if (notificationToggles == null) {
        break missingId;
      }
      // The included layout is bound right away, before the progress bar is looked up. Any
      // exception from RecyclerListBinding.bind propagates from here, and the remaining lookups do
      // not run.
      RecyclerListBinding binding_notificationToggles = RecyclerListBinding.bind(notificationToggles);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Stores the wrapper, not the View. The same ProgressBarBinding type is bound from
      // R.id.progress_bar by several other screens in this package.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.twilio_disclaimer;
      MaterialTextView twilioDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (twilioDisclaimer == null) {
        break missingId;
      }

      id = R.id.usage_threshold_group;
      ConstraintLayout usageThresholdGroup = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdGroup == null) {
        break missingId;
      }

      id = R.id.usage_thresholds_background;
      View usageThresholdsBackground = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsBackground == null) {
        break missingId;
      }

      id = R.id.usage_thresholds_button;
      MaterialButton usageThresholdsButton = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsButton == null) {
        break missingId;
      }

      id = R.id.usage_thresholds_label;
      MaterialTextView usageThresholdsLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsLabel == null) {
        break missingId;
      }

      // The argument order must match the constructor, which puts the two nested bindings between
      // loadingOverlay and saveButton. Swapping two arguments of the same type, such as the
      // MaterialTextView ones, would still compile but would bind the wrong views.
      return new AlternateContactSettingsBinding((RelativeLayout) rootView, contactEntry,
          contactLayout, deleteButton, enterContactHeader, loadingOverlay,
          binding_notificationToggles, binding_progressBar, saveButton, toolbar, twilioDisclaimer,
          usageThresholdGroup, usageThresholdsBackground, usageThresholdsButton,
          usageThresholdsLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full resource
    // name, so a missing save button is reported by its save_button entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

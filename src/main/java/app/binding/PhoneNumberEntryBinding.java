/*
 * Binds the phone number entry screen. Its root is a RelativeLayout, so getRoot is typed to that
 * class. It exposes a text input with its layout and title, a save button, a toolbar, a disclaimer
 * text, a block of usage threshold views inside a ConstraintLayout, and a loading overlay. Two
 * included layouts come back as sub-bindings: notificationToggles as RecyclerListBinding and
 * progressBar as ProgressBarBinding. bind checks thirteen ids in a fixed order and either returns
 * a fully populated binding or throws naming the first id it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class PhoneNumberEntryBinding implements ViewBinding {
  /**
   * Typed RelativeLayout rather than ConstraintLayout, so code that expects every binding's root
   * to be a ConstraintLayout does not hold for this screen.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Held as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View loadingOverlay;

  /**
   * Sub-binding for the included layout under R.id.notification_toggles, created by
   * RecyclerListBinding.bind on that view.
   */
  @NonNull
  public final RecyclerListBinding notificationToggles;

  @NonNull
  public final TextInputEditText phoneNumberEntry;

  @NonNull
  public final TextInputLayout phoneNumberLayout;

  @NonNull
  public final MaterialTextView phoneNumberTitle;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView twilioDisclaimer;

  /**
   * The only ConstraintLayout here sits below the RelativeLayout root; it is found by id like any
   * other child.
   */
  @NonNull
  public final ConstraintLayout usageThresholdGroup;

  @NonNull
  public final View usageThresholdsBackground;

  @NonNull
  public final MaterialButton usageThresholdsButton;

  @NonNull
  public final MaterialTextView usageThresholdsLabel;

  /**
   * Private; bind is the only caller and passes values it has already checked for null.
   */
  private PhoneNumberEntryBinding(@NonNull RelativeLayout rootView, @NonNull View loadingOverlay,
      @NonNull RecyclerListBinding notificationToggles, @NonNull TextInputEditText phoneNumberEntry,
      @NonNull TextInputLayout phoneNumberLayout, @NonNull MaterialTextView phoneNumberTitle,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialButton saveButton,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView twilioDisclaimer,
      @NonNull ConstraintLayout usageThresholdGroup, @NonNull View usageThresholdsBackground,
      @NonNull MaterialButton usageThresholdsButton,
      @NonNull MaterialTextView usageThresholdsLabel) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.notificationToggles = notificationToggles;
    this.phoneNumberEntry = phoneNumberEntry;
    this.phoneNumberLayout = phoneNumberLayout;
    this.phoneNumberTitle = phoneNumberTitle;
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

  /**
   * Lookups run in the order below. For example, if save_button and twilio_disclaimer are both
   * absent, the block breaks at save_button, id holds R.id.save_button, and the message names only
   * that one. A root that is not a RelativeLayout passes every lookup and fails only at the final
   * cast.
   */
  @NonNull
  public static PhoneNumberEntryBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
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
      // The nested bind runs before the phone number lookups, so any exception from it leaves this
      // method before those ids are checked.
      RecyclerListBinding binding_notificationToggles = RecyclerListBinding.bind(notificationToggles);

      id = R.id.phone_number_entry;
      TextInputEditText phoneNumberEntry = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEntry == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.phone_number_title;
      MaterialTextView phoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Same ordering as above: the progress bar sub-binding is built before save_button and the
      // later ids are looked up.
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

      // findChildViewById searches the whole tree below rootView, so the usage_thresholds_* views
      // that follow are found whether or not they sit inside this group.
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

      // Casting to RelativeLayout throws ClassCastException if the root is another layout type.
      return new PhoneNumberEntryBinding((RelativeLayout) rootView, loadingOverlay,
          binding_notificationToggles, phoneNumberEntry, phoneNumberLayout, phoneNumberTitle,
          binding_progressBar, saveButton, toolbar, twilioDisclaimer, usageThresholdGroup,
          usageThresholdsBackground, usageThresholdsButton, usageThresholdsLabel);
    }
    // Turns the last id tried, which is the missing one, into its package:type/entry name for the
    // error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

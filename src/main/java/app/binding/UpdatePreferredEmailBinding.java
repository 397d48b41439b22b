/*
 * Binds the preferred email update screen. Its root is a RelativeLayout, so getRoot is typed to
 * that class. It exposes a header, a text input with its layout, a save button, a toolbar, a
 * loading overlay and a usage threshold block held in a ConstraintLayout. Two included layouts
 * come back as sub-bindings: notificationToggles and progressBar. bind checks twelve ids in a
 * fixed order and either returns a binding with every field set or throws naming the first id it
 * could not find.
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

public final class UpdatePreferredEmailBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so getRoot returns that type rather than the ConstraintLayout used by
   * several other screens here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView enterNewEmailHeader;

  /**
   * Kept as a plain View; only View methods are available on it without a cast.
   */
  @NonNull
  public final View loadingOverlay;

  /**
   * Sub-binding created by RecyclerListBinding.bind from the view with id
   * R.id.notification_toggles.
   */
  @NonNull
  public final RecyclerListBinding notificationToggles;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextInputEditText updatePreferredEmailEditText;

  @NonNull
  public final TextInputLayout updatePreferredEmailLayout;

  @NonNull
  public final MaterialButton updatePreferredEmailSaveButton;

  /**
   * A ConstraintLayout nested under the RelativeLayout root, found by id like any other child.
   */
  @NonNull
  public final ConstraintLayout usageThresholdGroup;

  @NonNull
  public final View usageThresholdsBackground;

  @NonNull
  public final MaterialButton usageThresholdsButton;

  @NonNull
  public final MaterialTextView usageThresholdsLabel;

  private UpdatePreferredEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView enterNewEmailHeader, @NonNull View loadingOverlay,
      @NonNull RecyclerListBinding notificationToggles, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull TextInputEditText updatePreferredEmailEditText,
      @NonNull TextInputLayout updatePreferredEmailLayout,
      @NonNull MaterialButton updatePreferredEmailSaveButton,
      @NonNull ConstraintLayout usageThresholdGroup, @NonNull View usageThresholdsBackground,
      @NonNull MaterialButton usageThresholdsButton,
      @NonNull MaterialTextView usageThresholdsLabel) {
    this.rootView = rootView;
    this.enterNewEmailHeader = enterNewEmailHeader;
    this.loadingOverlay = loadingOverlay;
    this.notificationToggles = notificationToggles;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.updatePreferredEmailEditText = updatePreferredEmailEditText;
    this.updatePreferredEmailLayout = updatePreferredEmailLayout;
    this.updatePreferredEmailSaveButton = updatePreferredEmailSaveButton;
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
   * Lookups run in the order below, and the id of the first null result is the one reported. For
   * example, with toolbar and update_preferred_email_layout both absent, the block breaks at
   * toolbar and the message names only R.id.toolbar. A root of the wrong type is caught only at
   * the final cast.
   */
  @NonNull
  public static UpdatePreferredEmailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.enter_new_email_header;
      MaterialTextView enterNewEmailHeader = ViewBindings.findChildViewById(rootView, id);
      if (enterNewEmailHeader == null) {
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
      // This nested bind runs as soon as its view is found, so an exception from it leaves before
      // progress_bar and the later ids are checked.
      RecyclerListBinding binding_notificationToggles = RecyclerListBinding.bind(notificationToggles);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Same ordering as above: built before toolbar and the email input views are looked up.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_preferred_email_edit_text;
      TextInputEditText updatePreferredEmailEditText = ViewBindings.findChildViewById(rootView, id);
      if (updatePreferredEmailEditText == null) {
        break missingId;
      }

      id = R.id.update_preferred_email_layout;
      TextInputLayout updatePreferredEmailLayout = ViewBindings.findChildViewById(rootView, id);
      if (updatePreferredEmailLayout == null) {
        break missingId;
      }

      id = R.id.update_preferred_email_save_button;
      MaterialButton updatePreferredEmailSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (updatePreferredEmailSaveButton == null) {
        break missingId;
      }

      // Lookups search every depth below rootView, so the following usage_thresholds_* views are
      // found whether or not they are children of this group.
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

      // Casting to RelativeLayout throws ClassCastException if the inflated root is a different
      // layout class.
      return new UpdatePreferredEmailBinding((RelativeLayout) rootView, enterNewEmailHeader,
          loadingOverlay, binding_notificationToggles, binding_progressBar, toolbar,
          updatePreferredEmailEditText, updatePreferredEmailLayout, updatePreferredEmailSaveButton,
          usageThresholdGroup, usageThresholdsBackground, usageThresholdsButton,
          usageThresholdsLabel);
    }
    // id still holds the value assigned just before the failing lookup, so the name shown is that
    // view's.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

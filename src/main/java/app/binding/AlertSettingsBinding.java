/*
 * Holds typed references to the views of an alert-settings screen whose root is a
 * ConstraintLayout. The static bind method finds each required child under a given root by
 * resource id, wraps the included progress bar view in its own ProgressBarBinding, and passes
 * everything to the private constructor. An instance therefore exists only when every lookup
 * succeeded. Callers then read the public final fields and getRoot, and nothing is reassigned
 * after construction.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class AlertSettingsBinding implements ViewBinding {
  /**
   * The same object that bind received, kept under its concrete ConstraintLayout type so getRoot
   * can return it without another cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton costButton;

  @NonNull
  public final TextInputEditText costEntry;

  @NonNull
  public final TextInputLayout costLayout;

  @NonNull
  public final MaterialRadioButton doNotAlertMeButton;

  @NonNull
  public final MaterialTextView gallonConversion;

  @NonNull
  public final MaterialTextView notificationSettingsTitle;

  /**
   * Not a view but a nested binding built from the included layout found at R.id.progress_bar;
   * reach that layout's views through this object.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialRadioButton usageButton;

  @NonNull
  public final TextInputEditText usageEntry;

  @NonNull
  public final TextInputLayout usageLayout;

  /**
   * Private, so within this class only bind creates instances; it stores each argument as given,
   * with no checks, and relies on bind to pass only non-null views.
   */
  private AlertSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton costButton, @NonNull TextInputEditText costEntry,
      @NonNull TextInputLayout costLayout, @NonNull MaterialRadioButton doNotAlertMeButton,
      @NonNull MaterialTextView gallonConversion, @NonNull MaterialTextView notificationSettingsTitle,
      @NonNull ProgressBarBinding progressBar, @NonNull RadioGroup radioGroup,
      @NonNull MaterialButton saveButton, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialRadioButton usageButton, @NonNull TextInputEditText usageEntry,
      @NonNull TextInputLayout usageLayout) {
    this.rootView = rootView;
    this.costButton = costButton;
    this.costEntry = costEntry;
    this.costLayout = costLayout;
    this.doNotAlertMeButton = doNotAlertMeButton;
    this.gallonConversion = gallonConversion;
    this.notificationSettingsTitle = notificationSettingsTitle;
    this.progressBar = progressBar;
    this.radioGroup = radioGroup;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
    this.usageButton = usageButton;
    this.usageEntry = usageEntry;
    this.usageLayout = usageLayout;
  }

  /**
   * Returns the root that was handed to bind, not a copy or a newly inflated view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if rootView is
   * not a ConstraintLayout, because the cast runs only after every child has been found.
   */
  @NonNull
  public static AlertSettingsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // The label lets each failed lookup skip the return and fall through to the error code below,
    // with id still holding the id that failed.
    missingId: {
      // Ids are tried in alphabetical order of their names, so when several views are missing the
      // message reports the one that sorts first: with cost_entry and usage_layout both absent, it
      // names cost_entry.
      id = R.id.cost_button;
      MaterialRadioButton costButton = ViewBindings.findChildViewById(rootView, id);
      if (costButton == null) {
        break missingId;
      }

      id = R.id.cost_entry;
      TextInputEditText costEntry = ViewBindings.findChildViewById(rootView, id);
      if (costEntry == null) {
        break missingId;
      }

      id = R.id.cost_layout;
      TextInputLayout costLayout = ViewBindings.findChildViewById(rootView, id);
      if (costLayout == null) {
        break missingId;
      }

      id = R.id.do_not_alert_me_button;
      MaterialRadioButton doNotAlertMeButton = ViewBindings.findChildViewById(rootView, id);
      if (doNotAlertMeButton == null) {
        break missingId;
      }

      id = R.id.gallon_conversion;
      MaterialTextView gallonConversion = ViewBindings.findChildViewById(rootView, id);
      if (gallonConversion == null) {
        break missingId;
      }

      id = R.id.notification_settings_title;
      MaterialTextView notificationSettingsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationSettingsTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Looked up as a plain View because the included layout is bound separately on the next
      // line.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested binding is built before the remaining ids are checked, so if a later view such
      // as toolbar is missing it is discarded and the message still names toolbar; any exception
      // from this call leaves bind before those later checks run.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // Lookup is limited to rootView's subtree, so even though other layouts also use the toolbar
      // id, only this screen's toolbar can be found here.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usage_button;
      MaterialRadioButton usageButton = ViewBindings.findChildViewById(rootView, id);
      if (usageButton == null) {
        break missingId;
      }

      id = R.id.usage_entry;
      TextInputEditText usageEntry = ViewBindings.findChildViewById(rootView, id);
      if (usageEntry == null) {
        break missingId;
      }

      id = R.id.usage_layout;
      TextInputLayout usageLayout = ViewBindings.findChildViewById(rootView, id);
      if (usageLayout == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null. Arguments must follow the
      // constructor's parameter order, and because several share a type (three
      // MaterialRadioButtons, two TextInputEditTexts, two TextInputLayouts) a swapped pair would
      // still compile but wire the wrong views.
      return new AlertSettingsBinding((ConstraintLayout) rootView, costButton, costEntry,
          costLayout, doNotAlertMeButton, gallonConversion, notificationSettingsTitle,
          binding_progressBar, radioGroup, saveButton, toolbar, usageButton, usageEntry,
          usageLayout);
    }
    // Turns the numeric id into its full resource name, in the form package:id/entry, so the
    // message shows something like id/usage_layout rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException, because a required view came back null; bind never returns a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a usage-thresholds screen rooted in a ConstraintLayout. bind looks up
 * thirteen required children by id, wraps the included progress bar in a nested
 * ProgressBarBinding, and passes all of them to the private constructor. Callers reach the address
 * picker, the three utility buttons in the toggle group's id family, the list and the labels
 * through public final fields, and the root through getRoot. If any child is absent, bind throws
 * and no instance is built.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class UsageThresholdsBinding2 implements ViewBinding {
  /**
   * The root given to bind, already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout addressInputLayout;

  /**
   * Stored as found; nothing here fills it with addresses or sets an adapter.
   */
  @NonNull
  public final MaterialAutoCompleteTextView addressList;

  @NonNull
  public final MaterialButton electricButton;

  @NonNull
  public final MaterialButton gasButton;

  /**
   * Held as the found RecyclerView; no adapter or layout manager is attached here.
   */
  @NonNull
  public final RecyclerView itemsList;

  /**
   * A nested binding over the included progress bar layout rather than the view itself.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView updatesDaily;

  /**
   * Typed as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View usageThresholdsBackground;

  @NonNull
  public final MaterialTextView usageThresholdsOverviewLabel;

  @NonNull
  public final MaterialTextView usageThresholdsSubExplanationLabel;

  @NonNull
  public final MaterialButtonToggleGroup usageThresholdsToggleGroup;

  @NonNull
  public final MaterialButton waterButton;

  /**
   * Private; bind alone creates instances, and each field is set exactly once from its argument.
   */
  private UsageThresholdsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout addressInputLayout,
      @NonNull MaterialAutoCompleteTextView addressList, @NonNull MaterialButton electricButton,
      @NonNull MaterialButton gasButton, @NonNull RecyclerView itemsList,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView updatesDaily, @NonNull View usageThresholdsBackground,
      @NonNull MaterialTextView usageThresholdsOverviewLabel,
      @NonNull MaterialTextView usageThresholdsSubExplanationLabel,
      @NonNull MaterialButtonToggleGroup usageThresholdsToggleGroup,
      @NonNull MaterialButton waterButton) {
    this.rootView = rootView;
    this.addressInputLayout = addressInputLayout;
    this.addressList = addressList;
    this.electricButton = electricButton;
    this.gasButton = gasButton;
    this.itemsList = itemsList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.updatesDaily = updatesDaily;
    this.usageThresholdsBackground = usageThresholdsBackground;
    this.usageThresholdsOverviewLabel = usageThresholdsOverviewLabel;
    this.usageThresholdsSubExplanationLabel = usageThresholdsSubExplanationLabel;
    this.usageThresholdsToggleGroup = usageThresholdsToggleGroup;
    this.waterButton = waterButton;
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if rootView is
   * not a ConstraintLayout once every child is found.
   */
  @NonNull
  public static UsageThresholdsBinding2 bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Any break here skips the return and leaves id holding the id of the failed lookup.
    missingId: {
      // Ids are checked in alphabetical order of their names, so when gas_button and water_button
      // are both missing, the message names gas_button.
      id = R.id.address_input_layout;
      TextInputLayout addressInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (addressInputLayout == null) {
        break missingId;
      }

      id = R.id.address_list;
      MaterialAutoCompleteTextView addressList = ViewBindings.findChildViewById(rootView, id);
      if (addressList == null) {
        break missingId;
      }

      id = R.id.electric_button;
      MaterialButton electricButton = ViewBindings.findChildViewById(rootView, id);
      if (electricButton == null) {
        break missingId;
      }

      id = R.id.gas_button;
      MaterialButton gasButton = ViewBindings.findChildViewById(rootView, id);
      if (gasButton == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fetched as a plain View because it is wrapped by ProgressBarBinding.bind just below.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Built before the seven later ids are checked; if one of them is missing, this nested
      // binding is discarded and the exception names that later id.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.updates_daily;
      MaterialTextView updatesDaily = ViewBindings.findChildViewById(rootView, id);
      if (updatesDaily == null) {
        break missingId;
      }

      // Looked up as a plain View, matching the field's type.
      id = R.id.usage_thresholds_background;
      View usageThresholdsBackground = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsBackground == null) {
        break missingId;
      }

      id = R.id.usage_thresholds_overview_label;
      MaterialTextView usageThresholdsOverviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsOverviewLabel == null) {
        break missingId;
      }

      id = R.id.usage_thresholds_sub_explanation_label;
      MaterialTextView usageThresholdsSubExplanationLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsSubExplanationLabel == null) {
        break missingId;
      }

      id = R.id.usage_thresholds_toggle_group;
      MaterialButtonToggleGroup usageThresholdsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsToggleGroup == null) {
        break missingId;
      }

      id = R.id.water_button;
      MaterialButton waterButton = ViewBindings.findChildViewById(rootView, id);
      if (waterButton == null) {
        break missingId;
      }

      // Runs only after all thirteen lookups succeed. electricButton, gasButton and waterButton
      // share the MaterialButton type, and the three labels share MaterialTextView, so argument
      // order must match the constructor or those fields will silently refer to the wrong views.
      return new UsageThresholdsBinding2((ConstraintLayout) rootView, addressInputLayout,
          addressList, electricButton, gasButton, itemsList, binding_progressBar, toolbar,
          updatesDaily, usageThresholdsBackground, usageThresholdsOverviewLabel,
          usageThresholdsSubExplanationLabel, usageThresholdsToggleGroup, waterButton);
    }
    // Converts the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException because a required view came back null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root that was passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

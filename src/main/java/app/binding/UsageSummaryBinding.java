/*
 * Resolves the views of an inflated usage summary layout into typed public final fields. The
 * layout has a title, a detail text and a divider for each of electric, gas, wastewater, water and
 * a total row, plus a toolbar and a nested progress bar binding. bind looks up each id under the
 * root in alphabetical order of field name and stops at the first absent view. Otherwise it passes
 * all of them to the private constructor, the only way to make an instance. A missing view ends in
 * a NullPointerException naming its resource id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsageSummaryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView electricDetail;

  /**
   * Dividers are typed as plain View, so a view of any class with this id is accepted.
   */
  public final View electricDivider;

  public final MaterialTextView electricTitle;

  public final MaterialTextView gasDetail;

  public final View gasDivider;

  public final MaterialTextView gasTitle;

  /**
   * A nested binding over the included progress bar layout, created in bind from the found view
   * rather than storing that view.
   */
  public final ProgressBarBinding progressBar;

  public final MaterialToolbar toolbar;

  public final MaterialTextView totalDetail;

  public final View totalDivider;

  public final MaterialTextView totalTitle;

  public final MaterialTextView wastewaterDetail;

  public final View wastewaterDivider;

  public final MaterialTextView wastewaterTitle;

  public final MaterialTextView waterDetail;

  public final View waterDivider;

  public final MaterialTextView waterTitle;

  /**
   * Private; bind calls it only after every lookup has succeeded, so no field is null.
   */
  private UsageSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView electricDetail, @NonNull View electricDivider,
      @NonNull MaterialTextView electricTitle, @NonNull MaterialTextView gasDetail,
      @NonNull View gasDivider, @NonNull MaterialTextView gasTitle,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView totalDetail, @NonNull View totalDivider,
      @NonNull MaterialTextView totalTitle, @NonNull MaterialTextView wastewaterDetail,
      @NonNull View wastewaterDivider, @NonNull MaterialTextView wastewaterTitle,
      @NonNull MaterialTextView waterDetail, @NonNull View waterDivider,
      @NonNull MaterialTextView waterTitle) {
    this.rootView = rootView;
    this.electricDetail = electricDetail;
    this.electricDivider = electricDivider;
    this.electricTitle = electricTitle;
    this.gasDetail = gasDetail;
    this.gasDivider = gasDivider;
    this.gasTitle = gasTitle;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.totalDetail = totalDetail;
    this.totalDivider = totalDivider;
    this.totalTitle = totalTitle;
    this.wastewaterDetail = wastewaterDetail;
    this.wastewaterDivider = wastewaterDivider;
    this.wastewaterTitle = wastewaterTitle;
    this.waterDetail = waterDetail;
    this.waterDivider = waterDivider;
    this.waterTitle = waterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageSummaryBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      // Example of the order: with gas_title and water_title both absent, the checks stop at
      // gas_title and the message names it; water_title is never looked up.
      id = R.id.electric_detail;
      // findChildViewById searches below rootView, not the root itself; if a view with this id has
      // another type, the cast throws ClassCastException.
      MaterialTextView electricDetail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (electricDetail == null) {
        break missingId;
      }

      id = R.id.electric_divider;
      // There is no cast here, so the only way a divider lookup fails is a null result.
      View electricDivider = ViewBindings.findChildViewById(rootView, id);
      if (electricDivider == null) {
        break missingId;
      }

      id = R.id.electric_title;
      MaterialTextView electricTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (electricTitle == null) {
        break missingId;
      }

      id = R.id.gas_detail;
      MaterialTextView gasDetail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (gasDetail == null) {
        break missingId;
      }

      id = R.id.gas_divider;
      View gasDivider = ViewBindings.findChildViewById(rootView, id);
      if (gasDivider == null) {
        break missingId;
      }

      id = R.id.gas_title;
      MaterialTextView gasTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (gasTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Found as a plain View only so it can be handed to the nested binding below.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the null check; any exception from the nested bind leaves this method
      // uncaught.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_detail;
      MaterialTextView totalDetail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalDetail == null) {
        break missingId;
      }

      id = R.id.total_divider;
      View totalDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalDivider == null) {
        break missingId;
      }

      id = R.id.total_title;
      MaterialTextView totalTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (totalTitle == null) {
        break missingId;
      }

      id = R.id.wastewater_detail;
      MaterialTextView wastewaterDetail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (wastewaterDetail == null) {
        break missingId;
      }

      id = R.id.wastewater_divider;
      View wastewaterDivider = ViewBindings.findChildViewById(rootView, id);
      if (wastewaterDivider == null) {
        break missingId;
      }

      id = R.id.wastewater_title;
      MaterialTextView wastewaterTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (wastewaterTitle == null) {
        break missingId;
      }

      // The water rows come after wastewater because the checks go by field name, not by position
      // in the layout.
      id = R.id.water_detail;
      MaterialTextView waterDetail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (waterDetail == null) {
        break missingId;
      }

      id = R.id.water_divider;
      View waterDivider = ViewBindings.findChildViewById(rootView, id);
      if (waterDivider == null) {
        break missingId;
      }

      id = R.id.water_title;
      MaterialTextView waterTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (waterTitle == null) {
        break missingId;
      }

      // Passes binding_progressBar, not the raw progress view, for the progressBar field; the root
      // cast throws ClassCastException if the root is not a ConstraintLayout.
      return new UsageSummaryBinding((ConstraintLayout) rootView, electricDetail, electricDivider,
          electricTitle, gasDetail, gasDivider, gasTitle, binding_progressBar, toolbar, totalDetail,
          totalDivider, totalTitle, wastewaterDetail, wastewaterDivider, wastewaterTitle,
          waterDetail, waterDivider, waterTitle);
    }
    // Example: for a missing total_divider, getResourceName gives a name in the form
    // package:id/total_divider, and the message reports it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

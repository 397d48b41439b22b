/*
 * Binds a ConstraintLayout-rooted view tree to final fields for each of its required children.
 * These include layout helpers (Group, Guideline), a horizontal scroll container, a list and a
 * nested ProgressBarBinding. bind searches the ids in a fixed order and stops at the first one it
 * cannot find, throwing a NullPointerException that names it. Only when every lookup succeeds does
 * it cast the root and call the private constructor, which just stores references; getRoot returns
 * the root that bind received.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OutageStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed HorizontalScrollView: the lookup only requires a view of that class under this id, and
   * its own children are not bound here.
   */
  @NonNull
  public final HorizontalScrollView affectedLabelContainer;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final View bottomBarBackground;

  @NonNull
  public final MaterialButton checkOutageStatusBottomButton;

  @NonNull
  public final MaterialButton checkOutageStatusButton;

  @NonNull
  public final MaterialTextView customersAffectedLabel;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references, so
   * this field and outagesViewGroup each switch a set of views at once. Which views each one
   * covers is set in the layout, not here.
   */
  @NonNull
  public final Group detailViewGroup;

  @NonNull
  public final MaterialTextView largeAffectedLabel;

  @NonNull
  public final MaterialTextView largestAffectedLabel;

  @NonNull
  public final MaterialTextView mediumAffectedLabel;

  @NonNull
  public final RecyclerView outageAlerts;

  @NonNull
  public final MaterialTextView outageCenterLabel;

  @NonNull
  public final Group outagesViewGroup;

  /**
   * Nested binding from ProgressBarBinding.bind over the progress_bar child, not the child view
   * itself.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton reportOutageButton;

  @NonNull
  public final MaterialTextView smallAffectedLabel;

  @NonNull
  public final MaterialTextView smallestAffectedLabel;

  @NonNull
  public final View topBarBackground;

  /**
   * A Guideline is an invisible ConstraintLayout helper used as a positioning anchor. It is still
   * a View and must exist under its id like the visible children.
   */
  @NonNull
  public final Guideline topBarBottom;

  /**
   * Only assigns; it does no checks of its own and relies on bind having rejected every null.
   */
  private OutageStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull HorizontalScrollView affectedLabelContainer, @NonNull AppCompatImageView back,
      @NonNull View bottomBarBackground, @NonNull MaterialButton checkOutageStatusBottomButton,
      @NonNull MaterialButton checkOutageStatusButton,
      @NonNull MaterialTextView customersAffectedLabel, @NonNull Group detailViewGroup,
      @NonNull MaterialTextView largeAffectedLabel,
      @NonNull MaterialTextView largestAffectedLabel,
      @NonNull MaterialTextView mediumAffectedLabel, @NonNull RecyclerView outageAlerts,
      @NonNull MaterialTextView outageCenterLabel, @NonNull Group outagesViewGroup,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialButton reportOutageButton,
      @NonNull MaterialTextView smallAffectedLabel,
      @NonNull MaterialTextView smallestAffectedLabel, @NonNull View topBarBackground,
      @NonNull Guideline topBarBottom) {
    this.rootView = rootView;
    this.affectedLabelContainer = affectedLabelContainer;
    this.back = back;
    this.bottomBarBackground = bottomBarBackground;
    this.checkOutageStatusBottomButton = checkOutageStatusBottomButton;
    this.checkOutageStatusButton = checkOutageStatusButton;
    this.customersAffectedLabel = customersAffectedLabel;
    this.detailViewGroup = detailViewGroup;
    this.largeAffectedLabel = largeAffectedLabel;
    this.largestAffectedLabel = largestAffectedLabel;
    this.mediumAffectedLabel = mediumAffectedLabel;
    this.outageAlerts = outageAlerts;
    this.outageCenterLabel = outageCenterLabel;
    this.outagesViewGroup = outagesViewGroup;
    this.progressBar = progressBar;
    this.reportOutageButton = reportOutageButton;
    this.smallAffectedLabel = smallAffectedLabel;
    this.smallestAffectedLabel = smallestAffectedLabel;
    this.topBarBackground = topBarBackground;
    this.topBarBottom = topBarBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutageStatusBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this labeled block to the throw at its end. id then
    // still holds the id that failed, and no later id is searched.
    missingId: {
      id = R.id.affected_label_container;
      // The generic lookup result is cast to the declared type at this assignment, so a view of
      // another class under the id throws ClassCastException here, not the missing-view error.
      HorizontalScrollView affectedLabelContainer = ViewBindings.findChildViewById(rootView, id);
      if (affectedLabelContainer == null) {
        break missingId;
      }

      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom_bar_background;
      View bottomBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarBackground == null) {
        break missingId;
      }

      id = R.id.check_outage_status_bottom_button;
      MaterialButton checkOutageStatusBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (checkOutageStatusBottomButton == null) {
        break missingId;
      }

      id = R.id.check_outage_status_button;
      MaterialButton checkOutageStatusButton = ViewBindings.findChildViewById(rootView, id);
      if (checkOutageStatusButton == null) {
        break missingId;
      }

      id = R.id.customers_affected_label;
      MaterialTextView customersAffectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (customersAffectedLabel == null) {
        break missingId;
      }

      id = R.id.detail_view_group;
      Group detailViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (detailViewGroup == null) {
        break missingId;
      }

      id = R.id.large_affected_label;
      MaterialTextView largeAffectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (largeAffectedLabel == null) {
        break missingId;
      }

      id = R.id.largest_affected_label;
      MaterialTextView largestAffectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (largestAffectedLabel == null) {
        break missingId;
      }

      id = R.id.medium_affected_label;
      MaterialTextView mediumAffectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (mediumAffectedLabel == null) {
        break missingId;
      }

      id = R.id.outage_alerts;
      RecyclerView outageAlerts = ViewBindings.findChildViewById(rootView, id);
      if (outageAlerts == null) {
        break missingId;
      }

      id = R.id.outage_center_label;
      MaterialTextView outageCenterLabel = ViewBindings.findChildViewById(rootView, id);
      if (outageCenterLabel == null) {
        break missingId;
      }

      id = R.id.outages_view_group;
      Group outagesViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (outagesViewGroup == null) {
        break missingId;
      }

      // Looked up as a plain View and null-checked before ProgressBarBinding.bind sees it, so its
      // absence is reported with this class's message and the progress_bar id.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before report_outage_button and the later ids are searched. Anything
      // ProgressBarBinding.bind throws therefore surfaces before a missing later view would be
      // reported.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.report_outage_button;
      MaterialButton reportOutageButton = ViewBindings.findChildViewById(rootView, id);
      if (reportOutageButton == null) {
        break missingId;
      }

      id = R.id.small_affected_label;
      MaterialTextView smallAffectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (smallAffectedLabel == null) {
        break missingId;
      }

      id = R.id.smallest_affected_label;
      MaterialTextView smallestAffectedLabel = ViewBindings.findChildViewById(rootView, id);
      if (smallestAffectedLabel == null) {
        break missingId;
      }

      id = R.id.top_bar_background;
      View topBarBackground = ViewBindings.findChildViewById(rootView, id);
      if (topBarBackground == null) {
        break missingId;
      }

      // Last lookup: if it fails, the message names top_bar_bottom even though every earlier child
      // was found.
      id = R.id.top_bar_bottom;
      Guideline topBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (topBarBottom == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root that is not a
      // ConstraintLayout is detected last.
      return new OutageStatusBinding((ConstraintLayout) rootView, affectedLabelContainer, back,
          bottomBarBackground, checkOutageStatusBottomButton, checkOutageStatusButton,
          customersAffectedLabel, detailViewGroup, largeAffectedLabel, largestAffectedLabel,
          mediumAffectedLabel, outageAlerts, outageCenterLabel, outagesViewGroup,
          binding_progressBar, reportOutageButton, smallAffectedLabel, smallestAffectedLabel,
          topBarBackground, topBarBottom);
    }
    // Example: if check_outage_status_button is missing, the first four lookups succeed and the
    // fifth breaks out with id holding that id. getResourceName then gives the name ending in
    // id/check_outage_status_button for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

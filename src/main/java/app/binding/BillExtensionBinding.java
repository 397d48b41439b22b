/*
 * Gives typed access to 24 children of a ConstraintLayout root: text views, dividers and outline
 * views, buttons, two ConstraintLayout Groups, a linear container, an overlay, a toolbar and a
 * nested progress bar binding. bind visits the ids in a fixed order and stops at the first one not
 * found under the root, reporting its resource name in a NullPointerException. Otherwise it passes
 * every view to the private constructor, with the progress bar wrapped in its own binding. Once
 * built, the object only holds references: every field is final, and any change to text or
 * visibility goes through the views themselves.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class BillExtensionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as LinearLayout, so ViewGroup methods such as addView are available without a cast.
   */
  @NonNull
  public final LinearLayout billFieldsContainer;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references, so those
   * views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group cannotExtendInfoGroup;

  @NonNull
  public final MaterialTextView cannotExtendInfoLabel;

  /**
   * Typed as plain View, like the other dividers, outlines and backgrounds here, so only View
   * methods are available without a cast.
   */
  @NonNull
  public final View cannotExtendInfoOutline;

  @NonNull
  public final View communityAssistanceBackground;

  @NonNull
  public final MaterialButton communityAssistanceButton;

  @NonNull
  public final MaterialTextView communityAssistanceLabel;

  @NonNull
  public final MaterialButton extendButton;

  @NonNull
  public final MaterialTextView finalDueDate;

  @NonNull
  public final View finalDueDateDivider;

  @NonNull
  public final MaterialTextView finalDueDateLabel;

  @NonNull
  public final MaterialTextView finalNoticeExtensionTitle;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final Group maximumExtensionWarningGroup;

  @NonNull
  public final View maximumExtensionWarningOutline;

  @NonNull
  public final MaterialTextView maximumExtensionWarningParagraph;

  @NonNull
  public final MaterialTextView pastDueAmount;

  @NonNull
  public final View pastDueDivider;

  @NonNull
  public final MaterialTextView pastDueLabel;

  /**
   * A nested binding rather than a view; its getRoot returns the MaterialProgressBar found under
   * R.id.progress_bar.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView totalAmountDue;

  @NonNull
  public final View totalAmountDueDivider;

  @NonNull
  public final MaterialTextView totalAmountDueLabel;

  /**
   * Private, so each instance comes from bind, which passes only views it has already found; the
   * constructor itself checks nothing.
   */
  private BillExtensionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout billFieldsContainer, @NonNull Group cannotExtendInfoGroup,
      @NonNull MaterialTextView cannotExtendInfoLabel, @NonNull View cannotExtendInfoOutline,
      @NonNull View communityAssistanceBackground,
      @NonNull MaterialButton communityAssistanceButton,
      @NonNull MaterialTextView communityAssistanceLabel, @NonNull MaterialButton extendButton,
      @NonNull MaterialTextView finalDueDate, @NonNull View finalDueDateDivider,
      @NonNull MaterialTextView finalDueDateLabel,
      @NonNull MaterialTextView finalNoticeExtensionTitle, @NonNull View loadingOverlay,
      @NonNull Group maximumExtensionWarningGroup, @NonNull View maximumExtensionWarningOutline,
      @NonNull MaterialTextView maximumExtensionWarningParagraph,
      @NonNull MaterialTextView pastDueAmount, @NonNull View pastDueDivider,
      @NonNull MaterialTextView pastDueLabel, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull MaterialTextView totalAmountDue,
      @NonNull View totalAmountDueDivider, @NonNull MaterialTextView totalAmountDueLabel) {
    // Each argument is assigned straight to its final field, so the binding and the view hierarchy
    // share the same view objects.
    this.rootView = rootView;
    this.billFieldsContainer = billFieldsContainer;
    this.cannotExtendInfoGroup = cannotExtendInfoGroup;
    this.cannotExtendInfoLabel = cannotExtendInfoLabel;
    this.cannotExtendInfoOutline = cannotExtendInfoOutline;
    this.communityAssistanceBackground = communityAssistanceBackground;
    this.communityAssistanceButton = communityAssistanceButton;
    this.communityAssistanceLabel = communityAssistanceLabel;
    this.extendButton = extendButton;
    this.finalDueDate = finalDueDate;
    this.finalDueDateDivider = finalDueDateDivider;
    this.finalDueDateLabel = finalDueDateLabel;
    this.finalNoticeExtensionTitle = finalNoticeExtensionTitle;
    this.loadingOverlay = loadingOverlay;
    this.maximumExtensionWarningGroup = maximumExtensionWarningGroup;
    this.maximumExtensionWarningOutline = maximumExtensionWarningOutline;
    this.maximumExtensionWarningParagraph = maximumExtensionWarningParagraph;
    this.pastDueAmount = pastDueAmount;
    this.pastDueDivider = pastDueDivider;
    this.pastDueLabel = pastDueLabel;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.totalAmountDue = totalAmountDue;
    this.totalAmountDueDivider = totalAmountDueDivider;
    this.totalAmountDueLabel = totalAmountDueLabel;
  }

  /**
   * Returns the same root passed to bind, narrowed from the View of ViewBinding.getRoot to
   * ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookup order decides what is reported when several views are missing: with both past_due_label
   * and toolbar absent, the search stops at past_due_label and toolbar is never looked up.
   */
  @NonNull
  public static BillExtensionBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id when leaving the block.
    int id;
    missingId: {
      // Each step assigns id before the lookup, which is what leaves id pointing at the failing
      // view when a break fires.
      id = R.id.bill_fields_container;
      LinearLayout billFieldsContainer = ViewBindings.findChildViewById(rootView, id);
      if (billFieldsContainer == null) {
        break missingId;
      }

      id = R.id.cannot_extend_info_group;
      Group cannotExtendInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (cannotExtendInfoGroup == null) {
        break missingId;
      }

      id = R.id.cannot_extend_info_label;
      MaterialTextView cannotExtendInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (cannotExtendInfoLabel == null) {
        break missingId;
      }

      id = R.id.cannot_extend_info_outline;
      View cannotExtendInfoOutline = ViewBindings.findChildViewById(rootView, id);
      if (cannotExtendInfoOutline == null) {
        break missingId;
      }

      id = R.id.community_assistance_background;
      View communityAssistanceBackground = ViewBindings.findChildViewById(rootView, id);
      if (communityAssistanceBackground == null) {
        break missingId;
      }

      id = R.id.community_assistance_button;
      MaterialButton communityAssistanceButton = ViewBindings.findChildViewById(rootView, id);
      if (communityAssistanceButton == null) {
        break missingId;
      }

      id = R.id.community_assistance_label;
      MaterialTextView communityAssistanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (communityAssistanceLabel == null) {
        break missingId;
      }

      id = R.id.extend_button;
      MaterialButton extendButton = ViewBindings.findChildViewById(rootView, id);
      if (extendButton == null) {
        break missingId;
      }

      id = R.id.final_due_date;
      MaterialTextView finalDueDate = ViewBindings.findChildViewById(rootView, id);
      if (finalDueDate == null) {
        break missingId;
      }

      id = R.id.final_due_date_divider;
      View finalDueDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (finalDueDateDivider == null) {
        break missingId;
      }

      id = R.id.final_due_date_label;
      MaterialTextView finalDueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (finalDueDateLabel == null) {
        break missingId;
      }

      id = R.id.final_notice_extension_title;
      MaterialTextView finalNoticeExtensionTitle = ViewBindings.findChildViewById(rootView, id);
      if (finalNoticeExtensionTitle == null) {
        break missingId;
      }

      // Even views a caller may keep hidden must exist in the layout: a missing loading_overlay
      // fails bind like any other view.
      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      // Both Groups are required children; a layout without either one fails bind at that id.
      id = R.id.maximum_extension_warning_group;
      Group maximumExtensionWarningGroup = ViewBindings.findChildViewById(rootView, id);
      if (maximumExtensionWarningGroup == null) {
        break missingId;
      }

      id = R.id.maximum_extension_warning_outline;
      View maximumExtensionWarningOutline = ViewBindings.findChildViewById(rootView, id);
      if (maximumExtensionWarningOutline == null) {
        break missingId;
      }

      id = R.id.maximum_extension_warning_paragraph;
      MaterialTextView maximumExtensionWarningParagraph = ViewBindings.findChildViewById(rootView, id);
      if (maximumExtensionWarningParagraph == null) {
        break missingId;
      }

      id = R.id.past_due_amount;
      MaterialTextView pastDueAmount = ViewBindings.findChildViewById(rootView, id);
      if (pastDueAmount == null) {
        break missingId;
      }

      id = R.id.past_due_divider;
      View pastDueDivider = ViewBindings.findChildViewById(rootView, id);
      if (pastDueDivider == null) {
        break missingId;
      }

      id = R.id.past_due_label;
      MaterialTextView pastDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (pastDueLabel == null) {
        break missingId;
      }

      // The progress bar is found as a plain View because only the nested binding needs its
      // concrete type.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // ProgressBarBinding.bind casts the view to MaterialProgressBar, so a progress_bar of
      // another class throws ClassCastException here, before toolbar and the total amount views
      // are looked up.
      ProgressBarBinding progressBinding = ProgressBarBinding.bind(progressBar);

      // The search covers only this root's descendants, so the same toolbar id used in other
      // layouts does not interfere.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_amount_due;
      MaterialTextView totalAmountDue = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDue == null) {
        break missingId;
      }

      id = R.id.total_amount_due_divider;
      View totalAmountDueDivider = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDueDivider == null) {
        break missingId;
      }

      id = R.id.total_amount_due_label;
      MaterialTextView totalAmountDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalAmountDueLabel == null) {
        break missingId;
      }

      // The root was searched as a View but is stored as ConstraintLayout; a root of another type
      // fails this cast even though all 24 children were found.
      return new BillExtensionBinding((ConstraintLayout) rootView, billFieldsContainer,
          cannotExtendInfoGroup, cannotExtendInfoLabel, cannotExtendInfoOutline,
          communityAssistanceBackground, communityAssistanceButton, communityAssistanceLabel,
          extendButton, finalDueDate, finalDueDateDivider, finalDueDateLabel,
          finalNoticeExtensionTitle, loadingOverlay, maximumExtensionWarningGroup,
          maximumExtensionWarningOutline, maximumExtensionWarningParagraph, pastDueAmount,
          pastDueDivider, pastDueLabel, progressBinding, toolbar, totalAmountDue,
          totalAmountDueDivider, totalAmountDueLabel);
    }
    // Resources.getResourceName throws Resources.NotFoundException if the id is unknown to these
    // resources, and that exception then surfaces instead of the one below.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see for a missing view; the message is the fixed
    // prefix followed by the name, e.g. ending in :id/extend_button when that button is the first
    // view absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

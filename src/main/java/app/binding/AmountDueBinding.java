/*
 * Binds the children of an amount-due screen rooted in a ConstraintLayout: a toolbar, a cancel
 * button, highest-bill and levelized-bill rows with labels, amounts and dividers, a pending label,
 * an enrolled title, a constraint Group and an included progress bar. bind looks up each child by
 * ID under the root and wraps the progress bar's view in its own ProgressBarBinding. It builds the
 * binding only when every lookup succeeds; otherwise the first ID not found is named in a
 * NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class AmountDueBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout root;

  public final MaterialTextView amountDueLabel;

  public final MaterialButton cancelButton;

  public final MaterialTextView highestBillAmount;

  /**
   * Dividers are kept as plain View because no narrower type is cast for them, so any view type
   * with this ID is accepted.
   */
  public final View highestBillDivider;

  public final MaterialTextView highestBillLabel;

  public final MaterialTextView levelizedBillAmount;

  public final View levelizedBillDivider;

  public final MaterialTextView levelizedBillLabel;

  /**
   * A ConstraintLayout Group: setting its visibility applies to the views it references in the
   * layout, so those views are shown or hidden together through this one field.
   */
  public final Group levelizedDueGroup;

  public final MaterialTextView levelizedEnrolledTitle;

  public final MaterialTextView levelizedPendingLabel;

  /**
   * A nested binding for an included layout rather than a single view; the views inside the
   * include are reached through its own fields.
   */
  public final ProgressBarBinding progressBar;

  public final MaterialToolbar toolbar;

  private AmountDueBinding(ConstraintLayout root,
      MaterialTextView amountDueLabel, MaterialButton cancelButton,
      MaterialTextView highestBillAmount, View highestBillDivider,
      MaterialTextView highestBillLabel, MaterialTextView levelizedBillAmount,
      View levelizedBillDivider, MaterialTextView levelizedBillLabel,
      Group levelizedDueGroup, MaterialTextView levelizedEnrolledTitle,
      MaterialTextView levelizedPendingLabel, ProgressBarBinding progressBar,
      MaterialToolbar toolbar) {
    this.root = root;
    this.amountDueLabel = amountDueLabel;
    this.cancelButton = cancelButton;
    this.highestBillAmount = highestBillAmount;
    this.highestBillDivider = highestBillDivider;
    this.highestBillLabel = highestBillLabel;
    this.levelizedBillAmount = levelizedBillAmount;
    this.levelizedBillDivider = levelizedBillDivider;
    this.levelizedBillLabel = levelizedBillLabel;
    this.levelizedDueGroup = levelizedDueGroup;
    this.levelizedEnrolledTitle = levelizedEnrolledTitle;
    this.levelizedPendingLabel = levelizedPendingLabel;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Each lookup first sets id, so a failed check leaves the offending ID in id when control
   * reaches the throw after the labelled block.
   */
  public static AmountDueBinding bind(View view) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.amount_due_label;
      MaterialTextView amountDueLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (amountDueLabel == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      MaterialButton cancelButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.highest_bill_amount;
      MaterialTextView highestBillAmount = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (highestBillAmount == null) {
        break missingId;
      }

      id = R.id.highest_bill_divider;
      View highestBillDivider = ViewBindings.findChildViewById(view, id);
      if (highestBillDivider == null) {
        break missingId;
      }

      id = R.id.highest_bill_label;
      MaterialTextView highestBillLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (highestBillLabel == null) {
        break missingId;
      }

      id = R.id.levelized_bill_amount;
      MaterialTextView levelizedBillAmount = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (levelizedBillAmount == null) {
        break missingId;
      }

      id = R.id.levelized_bill_divider;
      View levelizedBillDivider = ViewBindings.findChildViewById(view, id);
      if (levelizedBillDivider == null) {
        break missingId;
      }

      id = R.id.levelized_bill_label;
      MaterialTextView levelizedBillLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (levelizedBillLabel == null) {
        break missingId;
      }

      id = R.id.levelized_due_group;
      Group levelizedDueGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (levelizedDueGroup == null) {
        break missingId;
      }

      id = R.id.levelized_enrolled_title;
      MaterialTextView levelizedEnrolledTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (levelizedEnrolledTitle == null) {
        break missingId;
      }

      id = R.id.levelized_pending_label;
      MaterialTextView levelizedPendingLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (levelizedPendingLabel == null) {
        break missingId;
      }

      // progress_bar is the root of an included layout; the raw View is found and null-checked
      // here, so a missing include is reported by this method's own message.
      id = R.id.progress_bar;
      View progressBar1 = ViewBindings.findChildViewById(view, id);
      if (progressBar1 == null) {
        break missingId;
      }
      // This nested bind runs before the toolbar lookup, so anything it throws surfaces ahead of a
      // missing-toolbar report.
      ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBar1);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; casting view to ConstraintLayout throws
      // ClassCastException if the root is another kind of view.
      return new AmountDueBinding((ConstraintLayout) view, amountDueLabel, cancelButton,
          highestBillAmount, highestBillDivider, highestBillLabel, levelizedBillAmount,
          levelizedBillDivider, levelizedBillLabel, levelizedDueGroup, levelizedEnrolledTitle,
          levelizedPendingLabel, progressBar, toolbar);
    }
    // Example: with every view present except the toolbar, id equals R.id.toolbar, so the message
    // ends with that ID's full resource name, such as package:id/toolbar.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

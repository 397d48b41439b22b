/*
 * Binds the children of a payment-details screen rooted in a ConstraintLayout: title, detail and
 * divider views for a payment's amount, date, number, status and type, plus a cancel button, a
 * label, a Group, a toolbar and an included progress bar. bind walks the IDs one at a time under
 * the given root. It stops at the first ID it cannot find and throws a NullPointerException that
 * names it. When all twenty are found, it passes them to the private constructor in the order the
 * fields are declared.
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

public final class CancelPaymentBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout root;

  public final MaterialButton cancelPaymentButton;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references in the
   * layout, so the cancel controls it lists can be toggled through this one field.
   */
  public final Group cancelPaymentGroup;

  public final MaterialTextView cancelPaymentLabel;

  /**
   * Each payment row is a Title, Detail and Divider triple; the pattern repeats for amount, date,
   * number, status and type, and each row's fields sit next to each other in alphabetical order.
   */
  public final MaterialTextView paymentAmountDetail;

  public final View paymentAmountDivider;

  public final MaterialTextView paymentAmountTitle;

  public final MaterialTextView paymentDateDetail;

  public final View paymentDateDivider;

  public final MaterialTextView paymentDateTitle;

  public final MaterialTextView paymentNumberDetail;

  public final View paymentNumberDivider;

  public final MaterialTextView paymentNumberTitle;

  public final MaterialTextView paymentStatusDetail;

  public final View paymentStatusDivider;

  public final MaterialTextView paymentStatusTitle;

  public final MaterialTextView paymentTypeDetail;

  public final View paymentTypeDivider;

  public final MaterialTextView paymentTypeTitle;

  /**
   * A nested binding for an included layout; the views inside the include are reached through its
   * own fields, not directly from here.
   */
  public final ProgressBarBinding progressBar;

  public final MaterialToolbar toolbar;

  /**
   * Only bind calls this private constructor, and bind passes only views it has already checked
   * for null.
   */
  private CancelPaymentBinding(ConstraintLayout root,
      MaterialButton cancelPaymentButton, Group cancelPaymentGroup,
      MaterialTextView cancelPaymentLabel, MaterialTextView paymentAmountDetail,
      View paymentAmountDivider, MaterialTextView paymentAmountTitle,
      MaterialTextView paymentDateDetail, View paymentDateDivider,
      MaterialTextView paymentDateTitle, MaterialTextView paymentNumberDetail,
      View paymentNumberDivider, MaterialTextView paymentNumberTitle,
      MaterialTextView paymentStatusDetail, View paymentStatusDivider,
      MaterialTextView paymentStatusTitle, MaterialTextView paymentTypeDetail,
      View paymentTypeDivider, MaterialTextView paymentTypeTitle,
      ProgressBarBinding progressBar, MaterialToolbar toolbar) {
    this.root = root;
    this.cancelPaymentButton = cancelPaymentButton;
    this.cancelPaymentGroup = cancelPaymentGroup;
    this.cancelPaymentLabel = cancelPaymentLabel;
    this.paymentAmountDetail = paymentAmountDetail;
    this.paymentAmountDivider = paymentAmountDivider;
    this.paymentAmountTitle = paymentAmountTitle;
    this.paymentDateDetail = paymentDateDetail;
    this.paymentDateDivider = paymentDateDivider;
    this.paymentDateTitle = paymentDateTitle;
    this.paymentNumberDetail = paymentNumberDetail;
    this.paymentNumberDivider = paymentNumberDivider;
    this.paymentNumberTitle = paymentNumberTitle;
    this.paymentStatusDetail = paymentStatusDetail;
    this.paymentStatusDivider = paymentStatusDivider;
    this.paymentStatusTitle = paymentStatusTitle;
    this.paymentTypeDetail = paymentTypeDetail;
    this.paymentTypeDivider = paymentTypeDivider;
    this.paymentTypeTitle = paymentTypeTitle;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * There are twenty lookups. Each sets id before searching, so when a check fails, id names that
   * view and control jumps to the throw after the block.
   */
  public static CancelPaymentBinding bind(View view) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // A break from this labelled block skips the return and lands on the throw, which turns the
    // last ID tried into the error message.
    missingId: {
      id = R.id.cancel_payment_button;
      MaterialButton cancelPaymentButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (cancelPaymentButton == null) {
        break missingId;
      }

      id = R.id.cancel_payment_group;
      Group cancelPaymentGroup = (Group) ViewBindings.findChildViewById(view, id);
      if (cancelPaymentGroup == null) {
        break missingId;
      }

      id = R.id.cancel_payment_label;
      MaterialTextView cancelPaymentLabel = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (cancelPaymentLabel == null) {
        break missingId;
      }

      id = R.id.payment_amount_detail;
      MaterialTextView paymentAmountDetail = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (paymentAmountDetail == null) {
        break missingId;
      }

      // No cast is applied to dividers, so unlike the text views they cannot fail with
      // ClassCastException; any view type with this ID is accepted.
      id = R.id.payment_amount_divider;
      View paymentAmountDivider = ViewBindings.findChildViewById(view, id);
      if (paymentAmountDivider == null) {
        break missingId;
      }

      id = R.id.payment_amount_title;
      MaterialTextView paymentAmountTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (paymentAmountTitle == null) {
        break missingId;
      }

      id = R.id.payment_date_detail;
      MaterialTextView paymentDateDetail = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (paymentDateDetail == null) {
        break missingId;
      }

      id = R.id.payment_date_divider;
      View paymentDateDivider = ViewBindings.findChildViewById(view, id);
      if (paymentDateDivider == null) {
        break missingId;
      }

      id = R.id.payment_date_title;
      MaterialTextView paymentDateTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (paymentDateTitle == null) {
        break missingId;
      }

      id = R.id.payment_number_detail;
      MaterialTextView paymentNumberDetail = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (paymentNumberDetail == null) {
        break missingId;
      }

      id = R.id.payment_number_divider;
      View paymentNumberDivider = ViewBindings.findChildViewById(view, id);
      if (paymentNumberDivider == null) {
        break missingId;
      }

      id = R.id.payment_number_title;
      MaterialTextView paymentNumberTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (paymentNumberTitle == null) {
        break missingId;
      }

      id = R.id.payment_status_detail;
      MaterialTextView paymentStatusDetail = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (paymentStatusDetail == null) {
        break missingId;
      }

      id = R.id.payment_status_divider;
      View paymentStatusDivider = ViewBindings.findChildViewById(view, id);
      if (paymentStatusDivider == null) {
        break missingId;
      }

      id = R.id.payment_status_title;
      MaterialTextView paymentStatusTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (paymentStatusTitle == null) {
        break missingId;
      }

      id = R.id.payment_type_detail;
      MaterialTextView paymentTypeDetail = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (paymentTypeDetail == null) {
        break missingId;
      }

      id = R.id.payment_type_divider;
      View paymentTypeDivider = ViewBindings.findChildViewById(view, id);
      if (paymentTypeDivider == null) {
        break missingId;
      }

      id = R.id.payment_type_title;
      MaterialTextView paymentTypeTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (paymentTypeTitle == null) {
        break missingId;
      }

      // progress_bar is the root of an included layout; it is null-checked here so a missing
      // include is reported by this method's message, not by the nested bind.
      id = R.id.progress_bar;
      View progressBar1 = ViewBindings.findChildViewById(view, id);
      if (progressBar1 == null) {
        break missingId;
      }
      // The nested bind runs before the toolbar lookup, so anything it throws comes ahead of a
      // missing-toolbar report.
      ProgressBarBinding progressBar = ProgressBarBinding.bind(progressBar1);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, id);
      if (toolbar == null) {
        break missingId;
      }

      // Arguments are matched by position only. Many neighbouring parameters share the
      // MaterialTextView or View type, so swapping two would still compile and bind the wrong
      // views; keep this order in step with the constructor.
      return new CancelPaymentBinding((ConstraintLayout) view, cancelPaymentButton,
          cancelPaymentGroup, cancelPaymentLabel, paymentAmountDetail, paymentAmountDivider,
          paymentAmountTitle, paymentDateDetail, paymentDateDivider, paymentDateTitle,
          paymentNumberDetail, paymentNumberDivider, paymentNumberTitle, paymentStatusDetail,
          paymentStatusDivider, paymentStatusTitle, paymentTypeDetail, paymentTypeDivider,
          paymentTypeTitle, progressBar, toolbar);
    }
    // Example: if cancel_payment_button and cancel_payment_group are found but
    // cancel_payment_label is not, id is R.id.cancel_payment_label, and the message is the fixed
    // prefix followed by its full name, such as package:id/cancel_payment_label.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

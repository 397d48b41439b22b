/*
 * Gives typed access to the views of a screen built on a ConstraintLayout root: eight text labels,
 * four buttons, three guidelines, a group, two nested containers, an image and a plain outline
 * view. bind searches below the root for each of twenty IDs in turn and builds an instance only
 * when every one is found; the first missing ID ends the search with an exception. The root itself
 * fills two slots, the private rootView returned by getRoot and the public container field, so
 * both name the same object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView accountIdLabel;

  @NonNull
  public final MaterialTextView addressLabel;

  @NonNull
  public final MaterialTextView amountDueLabel;

  /**
   * Not found by an ID lookup: bind fills it with the root view itself, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView dueDateLabel;

  /**
   * The guidelines are required like the visible views, so removing any of the three from the
   * layout makes bind fail even though a guideline draws nothing.
   */
  @NonNull
  public final Guideline guidelineEnd;

  @NonNull
  public final Guideline guidelineStart;

  @NonNull
  public final Guideline guidelineTop;

  @NonNull
  public final ConstraintLayout labelContainer;

  /**
   * Typed only as View, so any view class carrying this ID is accepted, and callers need a cast to
   * use subtype methods.
   */
  @NonNull
  public final View outline;

  @NonNull
  public final MaterialButton payBillButton;

  /**
   * A ConstraintLayout Group, which applies its visibility to the views it references, so changing
   * its visibility can affect views held in other fields.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group payBillPaymentDueGroup;

  @NonNull
  public final MaterialTextView paymentDueLabel;

  @NonNull
  public final MaterialButton paymentTypeButton;

  @NonNull
  public final MaterialTextView prePayAvailableFundsLabel;

  @NonNull
  public final MaterialButton switchAccountButton;

  @NonNull
  public final MaterialTextView usageAverage;

  @NonNull
  public final ConstraintLayout usageAverageContainer;

  @NonNull
  public final AppCompatImageView usageAverageInfo;

  @NonNull
  public final MaterialButton viewBillButton;

  @NonNull
  public final MaterialTextView welcomeLabel;

  /**
   * Private, so bind is the only way to build an instance; the argument order must match the call
   * at the end of bind because many parameters share a type and a swap would still compile.
   */
  private AccountSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView accountIdLabel, @NonNull MaterialTextView addressLabel,
      @NonNull MaterialTextView amountDueLabel, @NonNull ConstraintLayout container,
      @NonNull MaterialTextView dueDateLabel, @NonNull Guideline guidelineEnd,
      @NonNull Guideline guidelineStart, @NonNull Guideline guidelineTop,
      @NonNull ConstraintLayout labelContainer, @NonNull View outline,
      @NonNull MaterialButton payBillButton,
      @NonNull androidx.constraintlayout.widget.Group payBillPaymentDueGroup,
      @NonNull MaterialTextView paymentDueLabel, @NonNull MaterialButton paymentTypeButton,
      @NonNull MaterialTextView prePayAvailableFundsLabel,
      @NonNull MaterialButton switchAccountButton, @NonNull MaterialTextView usageAverage,
      @NonNull ConstraintLayout usageAverageContainer, @NonNull AppCompatImageView usageAverageInfo,
      @NonNull MaterialButton viewBillButton, @NonNull MaterialTextView welcomeLabel) {
    this.rootView = rootView;
    this.accountIdLabel = accountIdLabel;
    this.addressLabel = addressLabel;
    this.amountDueLabel = amountDueLabel;
    this.container = container;
    this.dueDateLabel = dueDateLabel;
    this.guidelineEnd = guidelineEnd;
    this.guidelineStart = guidelineStart;
    this.guidelineTop = guidelineTop;
    this.labelContainer = labelContainer;
    this.outline = outline;
    this.payBillButton = payBillButton;
    this.payBillPaymentDueGroup = payBillPaymentDueGroup;
    this.paymentDueLabel = paymentDueLabel;
    this.paymentTypeButton = paymentTypeButton;
    this.prePayAvailableFundsLabel = prePayAvailableFundsLabel;
    this.switchAccountButton = switchAccountButton;
    this.usageAverage = usageAverage;
    this.usageAverageContainer = usageAverageContainer;
    this.usageAverageInfo = usageAverageInfo;
    this.viewBillButton = viewBillButton;
    this.welcomeLabel = welcomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSummaryBinding bind(@NonNull View rootView) {
    // Holds the ID being searched for, assigned before each lookup so the error path can report
    // the view that was not found.
    int id;
    // Any null lookup breaks out of this block to the throw below. Because the checks run top to
    // bottom, when several views are missing, the one reported is the first in this order, for
    // example the address label before the welcome label.
    missingId: {
      id = R.id.account_id_label;
      MaterialTextView accountIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountIdLabel == null) {
        break missingId;
      }

      id = R.id.address_label;
      MaterialTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.amount_due_label;
      MaterialTextView amountDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountDueLabel == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the search, with no ID lookup. A root that is not
      // a ConstraintLayout throws ClassCastException at this step even if later IDs are also
      // missing, and the lookups after it never run.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.due_date_label;
      MaterialTextView dueDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dueDateLabel == null) {
        break missingId;
      }

      id = R.id.guideline_end;
      Guideline guidelineEnd = ViewBindings.findChildViewById(rootView, id);
      if (guidelineEnd == null) {
        break missingId;
      }

      id = R.id.guideline_start;
      Guideline guidelineStart = ViewBindings.findChildViewById(rootView, id);
      if (guidelineStart == null) {
        break missingId;
      }

      id = R.id.guideline_top;
      Guideline guidelineTop = ViewBindings.findChildViewById(rootView, id);
      if (guidelineTop == null) {
        break missingId;
      }

      id = R.id.label_container;
      ConstraintLayout labelContainer = ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.outline;
      View outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.pay_bill_button;
      MaterialButton payBillButton = ViewBindings.findChildViewById(rootView, id);
      if (payBillButton == null) {
        break missingId;
      }

      // The fully qualified type name is used here; the lookup and null check work the same way as
      // for the other views.
      id = R.id.pay_bill_payment_due_group;
      androidx.constraintlayout.widget.Group payBillPaymentDueGroup = ViewBindings.findChildViewById(rootView, id);
      if (payBillPaymentDueGroup == null) {
        break missingId;
      }

      id = R.id.payment_due_label;
      MaterialTextView paymentDueLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentDueLabel == null) {
        break missingId;
      }

      id = R.id.payment_type_button;
      MaterialButton paymentTypeButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeButton == null) {
        break missingId;
      }

      id = R.id.pre_pay_available_funds_label;
      MaterialTextView prePayAvailableFundsLabel = ViewBindings.findChildViewById(rootView, id);
      if (prePayAvailableFundsLabel == null) {
        break missingId;
      }

      id = R.id.switch_account_button;
      MaterialButton switchAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (switchAccountButton == null) {
        break missingId;
      }

      id = R.id.usage_average;
      MaterialTextView usageAverage = ViewBindings.findChildViewById(rootView, id);
      if (usageAverage == null) {
        break missingId;
      }

      id = R.id.usage_average_container;
      ConstraintLayout usageAverageContainer = ViewBindings.findChildViewById(rootView, id);
      if (usageAverageContainer == null) {
        break missingId;
      }

      id = R.id.usage_average_info;
      AppCompatImageView usageAverageInfo = ViewBindings.findChildViewById(rootView, id);
      if (usageAverageInfo == null) {
        break missingId;
      }

      id = R.id.view_bill_button;
      MaterialButton viewBillButton = ViewBindings.findChildViewById(rootView, id);
      if (viewBillButton == null) {
        break missingId;
      }

      id = R.id.welcome_label;
      MaterialTextView welcomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (welcomeLabel == null) {
        break missingId;
      }

      // rootView is cast again for the private field; the earlier cast at the container step has
      // already shown that this cast succeeds.
      return new AccountSummaryBinding((ConstraintLayout) rootView, accountIdLabel, addressLabel,
          amountDueLabel, container, dueDateLabel, guidelineEnd, guidelineStart, guidelineTop,
          labelContainer, outline, payBillButton, payBillPaymentDueGroup, paymentDueLabel,
          paymentTypeButton, prePayAvailableFundsLabel, switchAccountButton, usageAverage,
          usageAverageContainer, usageAverageInfo, viewBillButton, welcomeLabel);
    }
    // Converts the numeric ID left in id into its resource name, such as
    // package:id/view_bill_button, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

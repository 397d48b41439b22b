/*
 * Binds a ConstraintLayout-rooted view tree to final fields, one per required child. One of them
 * is a nested ProgressBarBinding built from the child found under the progress_bar id. bind looks
 * the children up in a fixed order and either returns a fully populated instance or throws a
 * NullPointerException naming the first id it could not find, so no instance holds a null view.
 * The private constructor only stores what bind found, and getRoot returns the root view that was
 * passed to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BankAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bankAccount;

  /**
   * Divider fields are typed as plain View, so any view class under that id satisfies the lookup.
   */
  @NonNull
  public final View bankAccountDivider;

  @NonNull
  public final MaterialTextView bankAccountLabel;

  @NonNull
  public final MaterialTextView bankAccountName;

  @NonNull
  public final MaterialButton cancelEnrollmentButton;

  @NonNull
  public final MaterialTextView currentlyEnrolledLabel;

  @NonNull
  public final AppCompatImageView editBankAccount;

  @NonNull
  public final MaterialTextView paymentAmount;

  @NonNull
  public final View paymentAmountDivider;

  @NonNull
  public final MaterialTextView paymentAmountLabel;

  @NonNull
  public final MaterialTextView paymentDate;

  @NonNull
  public final View paymentDateDivider;

  @NonNull
  public final MaterialTextView paymentDateLabel;

  /**
   * Unlike the other fields this holds a binding, not a view: bind wraps the found progress_bar
   * child with ProgressBarBinding.bind and stores that result.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references in the layout, so
   * those views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group upcomingPaymentGroup;

  @NonNull
  public final MaterialTextView upcomingPaymentLabel;

  @NonNull
  public final View updateBankAccountTarget;

  private BankAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bankAccount, @NonNull View bankAccountDivider,
      @NonNull MaterialTextView bankAccountLabel, @NonNull MaterialTextView bankAccountName,
      @NonNull MaterialButton cancelEnrollmentButton,
      @NonNull MaterialTextView currentlyEnrolledLabel, @NonNull AppCompatImageView editBankAccount,
      @NonNull MaterialTextView paymentAmount, @NonNull View paymentAmountDivider,
      @NonNull MaterialTextView paymentAmountLabel, @NonNull MaterialTextView paymentDate,
      @NonNull View paymentDateDivider, @NonNull MaterialTextView paymentDateLabel,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull Group upcomingPaymentGroup, @NonNull MaterialTextView upcomingPaymentLabel,
      @NonNull View updateBankAccountTarget) {
    this.rootView = rootView;
    this.bankAccount = bankAccount;
    this.bankAccountDivider = bankAccountDivider;
    this.bankAccountLabel = bankAccountLabel;
    this.bankAccountName = bankAccountName;
    this.cancelEnrollmentButton = cancelEnrollmentButton;
    this.currentlyEnrolledLabel = currentlyEnrolledLabel;
    this.editBankAccount = editBankAccount;
    this.paymentAmount = paymentAmount;
    this.paymentAmountDivider = paymentAmountDivider;
    this.paymentAmountLabel = paymentAmountLabel;
    this.paymentDate = paymentDate;
    this.paymentDateDivider = paymentDateDivider;
    this.paymentDateLabel = paymentDateLabel;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.upcomingPaymentGroup = upcomingPaymentGroup;
    this.upcomingPaymentLabel = upcomingPaymentLabel;
    this.updateBankAccountTarget = updateBankAccountTarget;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out of this labeled block to the throw after it. At that
    // moment id holds the id that failed, so the error names the first missing view in this order
    // and no later id is searched.
    missingId: {
      id = R.id.bank_account;
      // findChildViewById is generic, so the found view is cast to the declared field type at this
      // assignment. A view of another class under the id throws ClassCastException here, not the
      // missing-view error.
      MaterialTextView bankAccount = ViewBindings.findChildViewById(rootView, id);
      if (bankAccount == null) {
        break missingId;
      }

      id = R.id.bank_account_divider;
      View bankAccountDivider = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountDivider == null) {
        break missingId;
      }

      id = R.id.bank_account_label;
      MaterialTextView bankAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountLabel == null) {
        break missingId;
      }

      id = R.id.bank_account_name;
      MaterialTextView bankAccountName = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountName == null) {
        break missingId;
      }

      id = R.id.cancel_enrollment_button;
      MaterialButton cancelEnrollmentButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelEnrollmentButton == null) {
        break missingId;
      }

      id = R.id.currently_enrolled_label;
      MaterialTextView currentlyEnrolledLabel = ViewBindings.findChildViewById(rootView, id);
      if (currentlyEnrolledLabel == null) {
        break missingId;
      }

      id = R.id.edit_bank_account;
      AppCompatImageView editBankAccount = ViewBindings.findChildViewById(rootView, id);
      if (editBankAccount == null) {
        break missingId;
      }

      id = R.id.payment_amount;
      MaterialTextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_amount_divider;
      View paymentAmountDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountDivider == null) {
        break missingId;
      }

      id = R.id.payment_amount_label;
      MaterialTextView paymentAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountLabel == null) {
        break missingId;
      }

      id = R.id.payment_date;
      MaterialTextView paymentDate = ViewBindings.findChildViewById(rootView, id);
      if (paymentDate == null) {
        break missingId;
      }

      id = R.id.payment_date_divider;
      View paymentDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateDivider == null) {
        break missingId;
      }

      id = R.id.payment_date_label;
      MaterialTextView paymentDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (paymentDateLabel == null) {
        break missingId;
      }

      // The progress bar child is fetched as a plain View and null-checked before it reaches
      // ProgressBarBinding.bind. A missing progress_bar is therefore reported with this class's
      // message and id.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs inside the block but after the null check, so it always receives a non-null view.
      // Nothing here catches what ProgressBarBinding.bind throws, so any exception propagates out
      // of this bind.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.upcoming_payment_group;
      Group upcomingPaymentGroup = ViewBindings.findChildViewById(rootView, id);
      if (upcomingPaymentGroup == null) {
        break missingId;
      }

      id = R.id.upcoming_payment_label;
      MaterialTextView upcomingPaymentLabel = ViewBindings.findChildViewById(rootView, id);
      if (upcomingPaymentLabel == null) {
        break missingId;
      }

      id = R.id.update_bank_account_target;
      View updateBankAccountTarget = ViewBindings.findChildViewById(rootView, id);
      if (updateBankAccountTarget == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null. The root cast to ConstraintLayout
      // happens here, after all searches, and binding_progressBar fills the progressBar slot.
      return new BankAccountBinding((ConstraintLayout) rootView, bankAccount, bankAccountDivider,
          bankAccountLabel, bankAccountName, cancelEnrollmentButton, currentlyEnrolledLabel,
          editBankAccount, paymentAmount, paymentAmountDivider, paymentAmountLabel, paymentDate,
          paymentDateDivider, paymentDateLabel, binding_progressBar, toolbar, upcomingPaymentGroup,
          upcomingPaymentLabel, updateBankAccountTarget);
    }
    // Example: if payment_date is absent, the lookups stop there with id still equal to the
    // payment_date id. getResourceName then gives its package:type/entry name, which is appended
    // to the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

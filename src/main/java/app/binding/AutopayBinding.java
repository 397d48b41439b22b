/*
 * Binds an autopay screen with a ConstraintLayout root: three text labels, a title, two buttons, a
 * toolbar and a nested progress bar binding. bind finds each view by id in order and breaks to a
 * NullPointerException naming the first id it cannot find. The progress bar view is wrapped in its
 * own ProgressBarBinding in the middle of that sequence, before the last two lookups. The private
 * constructor is reached only when everything has been found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class AutopayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView autopayPaymentTypeLabel;

  @NonNull
  public final MaterialButton cancelPayLaterButton;

  @NonNull
  public final MaterialButton payNowEnrollButton;

  @NonNull
  public final MaterialTextView paymentAccountLabel;

  @NonNull
  public final MaterialTextView paymentTypeLabel;

  /**
   * Holds the binding for the progress bar view rather than the view itself. Views inside it are
   * reached through that binding.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialTextView remainingBalanceTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private AutopayBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView autopayPaymentTypeLabel,
      @NonNull MaterialButton cancelPayLaterButton, @NonNull MaterialButton payNowEnrollButton,
      @NonNull MaterialTextView paymentAccountLabel, @NonNull MaterialTextView paymentTypeLabel,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialTextView remainingBalanceTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.autopayPaymentTypeLabel = autopayPaymentTypeLabel;
    this.cancelPayLaterButton = cancelPayLaterButton;
    this.payNowEnrollButton = payNowEnrollButton;
    this.paymentAccountLabel = paymentAccountLabel;
    this.paymentTypeLabel = paymentTypeLabel;
    this.progressBar = progressBar;
    this.remainingBalanceTitle = remainingBalanceTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutopayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.autopay_payment_type_label;
      MaterialTextView autopayPaymentTypeLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (autopayPaymentTypeLabel == null) {
        break missingId;
      }

      id = R.id.cancel_pay_later_button;
      MaterialButton cancelPayLaterButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (cancelPayLaterButton == null) {
        break missingId;
      }

      id = R.id.pay_now_enroll_button;
      MaterialButton payNowEnrollButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (payNowEnrollButton == null) {
        break missingId;
      }

      id = R.id.payment_account_label;
      MaterialTextView paymentAccountLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentAccountLabel == null) {
        break missingId;
      }

      id = R.id.payment_type_label;
      MaterialTextView paymentTypeLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentTypeLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fetched as a plain View because it is only handed to ProgressBarBinding.bind, never stored
      // directly.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only after the null check above. Because it comes before remaining_balance_title and
      // toolbar are looked up, anything it throws surfaces before those two views are checked.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.remaining_balance_title;
      MaterialTextView remainingBalanceTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (remainingBalanceTitle == null) {
        break missingId;
      }

      // The toolbar id is shared with other bindings. Each lookup is limited to this root, so the
      // same id in other layouts does not collide.
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups pass. Any other root
      // type throws ClassCastException here.
      return new AutopayBinding((ConstraintLayout) rootView, autopayPaymentTypeLabel,
          cancelPayLaterButton, payNowEnrollButton, paymentAccountLabel, paymentTypeLabel,
          binding_progressBar, remainingBalanceTitle, toolbar);
    }
    // The error names the first missing id in package:id/entry form. The id variable still holds
    // that value because each break leaves the block right after assigning it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

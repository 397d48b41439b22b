/*
 * Binds a ConstraintLayout root to a button, two text views, a toolbar and a nested
 * payment-details layout. bind searches below the root in order. For the nested layout, it passes
 * the found view to PaymentDetailsBinding2.bind and stores the returned binding. The first missing
 * ID ends the search with a NullPointerException that names it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  /**
   * Holds the nested binding for the payment_info_layout view, not the view itself.
   */
  @NonNull
  public final PaymentDetailsBinding2 paymentInfoLayout;

  @NonNull
  public final MaterialTextView paymentScheduled;

  @NonNull
  public final MaterialTextView successTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private PaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton,
      @NonNull PaymentDetailsBinding2 paymentInfoLayout, @NonNull MaterialTextView paymentScheduled,
      @NonNull MaterialTextView successTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.paymentInfoLayout = paymentInfoLayout;
    this.paymentScheduled = paymentScheduled;
    this.successTitle = successTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.payment_info_layout;
      // Kept as plain View because it serves only as the root handed to
      // PaymentDetailsBinding2.bind.
      View paymentInfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (paymentInfoLayout == null) {
        break missingId;
      }
      // Runs in the middle of the search. If this call throws, the exception is not caught by the
      // missingId block, and the three lookups after it never run.
      PaymentDetailsBinding2 binding_paymentInfoLayout = PaymentDetailsBinding2.bind(paymentInfoLayout);

      id = R.id.payment_scheduled;
      MaterialTextView paymentScheduled = ViewBindings.findChildViewById(rootView, id);
      if (paymentScheduled == null) {
        break missingId;
      }

      id = R.id.success_title;
      MaterialTextView successTitle = ViewBindings.findChildViewById(rootView, id);
      if (successTitle == null) {
        break missingId;
      }

      // Shares the toolbar ID with other layouts; the search is limited to this root, so there is
      // no clash.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PaymentSuccessBinding((ConstraintLayout) rootView, doneButton, binding_paymentInfoLayout,
          paymentScheduled, successTitle, toolbar);
    }
    // Reports the first ID whose lookup returned null, using its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps a payment amount screen whose root is a LinearLayout holding a toolbar, a title, a balance
 * label, an amount input inside its TextInputLayout, and a select button. bind resolves the six
 * children by ID in order. It either returns a binding holding all of them or throws naming the
 * first ID not found under the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class PaymentAmountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialTextView balanceLabel;

  /**
   * This is the TextInputLayout wrapper, while paymentAmountInput is the edit text inside it; the
   * two are separate views found by separate IDs.
   */
  @NonNull
  public final TextInputLayout paymentAmount;

  @NonNull
  public final TextInputEditText paymentAmountInput;

  @NonNull
  public final MaterialButton selectButton;

  @NonNull
  public final MaterialTextView selectPaymentAmountTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private PaymentAmountBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView balanceLabel, @NonNull TextInputLayout paymentAmount,
      @NonNull TextInputEditText paymentAmountInput, @NonNull MaterialButton selectButton,
      @NonNull MaterialTextView selectPaymentAmountTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.balanceLabel = balanceLabel;
    this.paymentAmount = paymentAmount;
    this.paymentAmountInput = paymentAmountInput;
    this.selectButton = selectButton;
    this.selectPaymentAmountTitle = selectPaymentAmountTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentAmountBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.balance_label;
      MaterialTextView balanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (balanceLabel == null) {
        break missingId;
      }

      // The wrapper is looked up before its inner input, so if both are missing the message names
      // payment_amount, not payment_amount_input.
      id = R.id.payment_amount;
      TextInputLayout paymentAmount = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmount == null) {
        break missingId;
      }

      id = R.id.payment_amount_input;
      TextInputEditText paymentAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (paymentAmountInput == null) {
        break missingId;
      }

      id = R.id.select_button;
      MaterialButton selectButton = ViewBindings.findChildViewById(rootView, id);
      if (selectButton == null) {
        break missingId;
      }

      id = R.id.select_payment_amount_title;
      MaterialTextView selectPaymentAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentAmountTitle == null) {
        break missingId;
      }

      // Checked last, so a missing toolbar is reported only when the five earlier views were all
      // found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast comes after all lookups; if the layout root is not a LinearLayout,
      // ClassCastException is thrown in place of a binding.
      return new PaymentAmountBinding((LinearLayout) rootView, balanceLabel, paymentAmount,
          paymentAmountInput, selectButton, selectPaymentAmountTitle, toolbar);
    }
    // getResourceName turns the integer ID into its package:type/entry name; the ID here is
    // whichever lookup last ran, since each step overwrites id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

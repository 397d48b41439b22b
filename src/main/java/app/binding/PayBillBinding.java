/*
 * Collects the views of a ConstraintLayout-rooted layout with a toolbar, a title, warning text, a
 * next button and three payment_locations views. It also wraps two included layouts, the payment
 * fields and the progress bar, in their own bindings. bind checks nine ids in turn below the root
 * and builds each nested binding as soon as its container view is found. It throws a
 * NullPointerException naming the first id that is absent. The private constructor only stores
 * what bind found.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class PayBillBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final MaterialTextView balanceTitle;

@NonNull
public final MaterialButton nextButton;

/**
 * Nested binding built by PaymentDetailsBinding.bind from the view with id pay_bill_fields, not
 * the view itself.
 */
@NonNull
public final PaymentDetailsBinding payBillFields;

/**
 * The three fenriFen fields are filled from the payment_locations_background,
 * payment_locations_button and payment_locations_label ids, so missing-view errors for them name
 * those ids.
 */
@NonNull
public final View fenriFenBackground;

@NonNull
public final MaterialButton fenriFenButton;

@NonNull
public final MaterialTextView fenriFenLabel;

/**
 * Declared as a plain TextView, unlike the MaterialTextView labels, so any TextView with this id
 * binds.
 */
@NonNull
public final TextView paymentWarningMessage;

@NonNull
public final ProgressBarBinding progressBar;

@NonNull
public final MaterialToolbar toolbar;

private PayBillBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView balanceTitle,
    @NonNull MaterialButton nextButton, @NonNull PaymentDetailsBinding payBillFields,
    @NonNull View fenriFenBackground, @NonNull MaterialButton fenriFenButton,
    @NonNull MaterialTextView fenriFenLabel, @NonNull TextView paymentWarningMessage,
    @NonNull ProgressBarBinding progressBar, @NonNull MaterialToolbar toolbar) {
  this.rootView = rootView;
  this.balanceTitle = balanceTitle;
  this.nextButton = nextButton;
  this.payBillFields = payBillFields;
  this.fenriFenBackground = fenriFenBackground;
  this.fenriFenButton = fenriFenButton;
  this.fenriFenLabel = fenriFenLabel;
  this.paymentWarningMessage = paymentWarningMessage;
  this.progressBar = progressBar;
  this.toolbar = toolbar;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Binds the required child views of {@code rootView}, throwing if any of them is missing.
 */
@NonNull
public static PayBillBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.balance_title;
    MaterialTextView balanceTitle = ViewBindings.findChildViewById(rootView, id);
    if (balanceTitle == null) {
      break missingId;
    }

    id = R.id.next_button;
    MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
    if (nextButton == null) {
      break missingId;
    }

    id = R.id.pay_bill_fields;
    View payBillFields = ViewBindings.findChildViewById(rootView, id);
    if (payBillFields == null) {
      break missingId;
    }
    // Built right after its view is found. If a later lookup fails, this nested binding is dropped
    // and the method throws.
    PaymentDetailsBinding binding_payBillFields = PaymentDetailsBinding.bind(payBillFields);

    id = R.id.payment_locations_background;
    View fenriFenBackground = ViewBindings.findChildViewById(rootView, id);
    if (fenriFenBackground == null) {
      break missingId;
    }

    id = R.id.payment_locations_button;
    MaterialButton fenriFenButton = ViewBindings.findChildViewById(rootView, id);
    if (fenriFenButton == null) {
      break missingId;
    }

    id = R.id.payment_locations_label;
    MaterialTextView fenriFenLabel = ViewBindings.findChildViewById(rootView, id);
    if (fenriFenLabel == null) {
      break missingId;
    }

    id = R.id.payment_warning_message;
    TextView paymentWarningMessage = ViewBindings.findChildViewById(rootView, id);
    if (paymentWarningMessage == null) {
      break missingId;
    }

    id = R.id.progress_bar;
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }
    // Same pattern as the payment fields: the included progress-bar view is wrapped before the
    // toolbar lookup runs.
    ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    return new PayBillBinding((ConstraintLayout) rootView, balanceTitle, nextButton,
        binding_payBillFields, fenriFenBackground, fenriFenButton,
        fenriFenLabel, paymentWarningMessage, binding_progressBar, toolbar);
  }
  // Only the id of the failed lookup is known here; views found earlier are not mentioned in the
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

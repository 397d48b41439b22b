/*
 * Wraps a screen layout with a ConstraintLayout root holding a toolbar, a call button and two text
 * views. bind finds the four children by ID in order and leaves at the first null, with that ID
 * kept in id. Otherwise it builds the binding with the root cast to ConstraintLayout.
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

public final class PayByPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final MaterialTextView payByPhonePaymentus;

  @NonNull
  public final MaterialTextView payByPhonePaymentusFee;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which supplies every view non-null.
   */
  private PayByPhoneBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton callButton,
      @NonNull MaterialTextView payByPhonePaymentus,
      @NonNull MaterialTextView payByPhonePaymentusFee, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.payByPhonePaymentus = payByPhonePaymentus;
    this.payByPhonePaymentusFee = payByPhonePaymentusFee;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayByPhoneBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.call_button;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.pay_by_phone_paymentus;
      MaterialTextView payByPhonePaymentus = ViewBindings.findChildViewById(rootView, id);
      if (payByPhonePaymentus == null) {
        break missingId;
      }

      id = R.id.pay_by_phone_paymentus_fee;
      MaterialTextView payByPhonePaymentusFee = ViewBindings.findChildViewById(rootView, id);
      if (payByPhonePaymentusFee == null) {
        break missingId;
      }

      // R.id.toolbar is one shared constant, the same one the enrollment, payment and service date
      // bindings use; this lookup finds the toolbar under this root only.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new PayByPhoneBinding((ConstraintLayout) rootView, callButton, payByPhonePaymentus,
          payByPhonePaymentusFee, toolbar);
    }
    // For example, if call_button is missing, id still holds R.id.call_button and the message ends
    // with its full resource name; no later view is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

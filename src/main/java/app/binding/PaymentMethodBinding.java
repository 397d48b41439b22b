/*
 * Exposes a payment-method chooser: a container, a radio group with bank-account and credit-card
 * options, a select button, a title and a toolbar. bind searches the root's subtree for each of
 * seven ids in turn. It stops at the first absent one with a NullPointerException naming it. The
 * radio buttons and their group are separate fields, each found by its own id, so none is reached
 * through another.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class PaymentMethodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested inside the root ConstraintLayout; it is a distinct child found by
   * payment_method_container, not the root itself.
   */
  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  /**
   * Found from the root, not from paymentMethodRadioGroup, so bind never checks that the radio
   * buttons sit inside that group; each id only has to exist somewhere below the root.
   */
  @NonNull
  public final MaterialRadioButton newBankAccountRadio;

  @NonNull
  public final MaterialRadioButton newCreditCardRadio;

  @NonNull
  public final RadioGroup paymentMethodRadioGroup;

  @NonNull
  public final MaterialButton selectPaymentButton;

  @NonNull
  public final MaterialTextView selectPaymentMethodTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private PaymentMethodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout paymentMethodContainer,
      @NonNull MaterialRadioButton newBankAccountRadio,
      @NonNull MaterialRadioButton newCreditCardRadio,
      @NonNull RadioGroup paymentMethodRadioGroup, @NonNull MaterialButton selectPaymentButton,
      @NonNull MaterialTextView selectPaymentMethodTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.paymentMethodContainer = paymentMethodContainer;
    this.newBankAccountRadio = newBankAccountRadio;
    this.newCreditCardRadio = newCreditCardRadio;
    this.paymentMethodRadioGroup = paymentMethodRadioGroup;
    this.selectPaymentButton = selectPaymentButton;
    this.selectPaymentMethodTitle = selectPaymentMethodTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is checked first, so a layout missing both it and the toolbar reports
      // payment_method_container.
      id = R.id.payment_method_container;
      ConstraintLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.payment_method_new_bank_account_radio;
      MaterialRadioButton newBankAccountRadio = ViewBindings.findChildViewById(rootView, id);
      if (newBankAccountRadio == null) {
        break missingId;
      }

      id = R.id.payment_method_new_credit_card_radio;
      MaterialRadioButton newCreditCardRadio = ViewBindings.findChildViewById(rootView, id);
      if (newCreditCardRadio == null) {
        break missingId;
      }

      id = R.id.payment_method_radio_group;
      // Typed as the platform RadioGroup while the options above are Material radio buttons; each
      // declared type must match the layout's view class, or the assignment throws
      // ClassCastException.
      RadioGroup paymentMethodRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRadioGroup == null) {
        break missingId;
      }

      id = R.id.select_payment_button;
      MaterialButton selectPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentButton == null) {
        break missingId;
      }

      id = R.id.select_payment_method_title;
      MaterialTextView selectPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Every argument is non-null here; several parameters share a type, so any change in field
      // order must be made both in this call and in the constructor.
      return new PaymentMethodBinding((ConstraintLayout) rootView, paymentMethodContainer,
          newBankAccountRadio, newCreditCardRadio, paymentMethodRadioGroup, selectPaymentButton,
          selectPaymentMethodTitle, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a saved payment method section rooted in a ConstraintLayout. Its six children are a
 * constraint Group, an options image, a title, and three text views for the stored method's name,
 * number and expiration date. bind resolves the six IDs in order and returns a binding only if
 * each is present. Otherwise it throws a NullPointerException naming the first missing one.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class PaymentMethodInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group; setting its visibility applies it to every view the Group references
   * in the layout, so callers can show or hide those views together.
   */
  @NonNull
  public final Group paymentMethodInfoGroup;

  /**
   * Held as AppCompatImageView, so a different widget class under this ID makes the assignment in
   * bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatImageView paymentMethodOptionsButton;

  @NonNull
  public final MaterialTextView paymentMethodTitle;

  @NonNull
  public final MaterialTextView savedPaymentExpirationDate;

  @NonNull
  public final MaterialTextView savedPaymentMethodName;

  @NonNull
  public final MaterialTextView savedPaymentMethodNumber;

  /**
   * Private so that bind is the only way to create an instance, and it passes only references it
   * has already checked for null.
   */
  private PaymentMethodInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group paymentMethodInfoGroup,
      @NonNull AppCompatImageView paymentMethodOptionsButton,
      @NonNull MaterialTextView paymentMethodTitle,
      @NonNull MaterialTextView savedPaymentExpirationDate,
      @NonNull MaterialTextView savedPaymentMethodName,
      @NonNull MaterialTextView savedPaymentMethodNumber) {
    this.rootView = rootView;
    this.paymentMethodInfoGroup = paymentMethodInfoGroup;
    this.paymentMethodOptionsButton = paymentMethodOptionsButton;
    this.paymentMethodTitle = paymentMethodTitle;
    this.savedPaymentExpirationDate = savedPaymentExpirationDate;
    this.savedPaymentMethodName = savedPaymentMethodName;
    this.savedPaymentMethodNumber = savedPaymentMethodNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodInfoBinding bind(@NonNull View rootView) {
    // Declared outside the block so the error path can read the ID of the lookup that failed.
    int id;
    // Breaking from this block skips the return and goes straight to the exception below.
    missingId: {
      // The Group is looked up first, so a layout missing it fails here before any text view is
      // checked.
      id = R.id.payment_method_info_group;
      Group paymentMethodInfoGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodInfoGroup == null) {
        break missingId;
      }

      id = R.id.payment_method_options_button;
      AppCompatImageView paymentMethodOptionsButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodOptionsButton == null) {
        break missingId;
      }

      id = R.id.payment_method_title;
      MaterialTextView paymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.saved_payment_expiration_date;
      MaterialTextView savedPaymentExpirationDate = ViewBindings.findChildViewById(rootView, id);
      if (savedPaymentExpirationDate == null) {
        break missingId;
      }

      id = R.id.saved_payment_method_name;
      MaterialTextView savedPaymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (savedPaymentMethodName == null) {
        break missingId;
      }

      id = R.id.saved_payment_method_number;
      MaterialTextView savedPaymentMethodNumber = ViewBindings.findChildViewById(rootView, id);
      if (savedPaymentMethodNumber == null) {
        break missingId;
      }

      // The root is cast only after all six children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PaymentMethodInfoBinding((ConstraintLayout) rootView, paymentMethodInfoGroup,
          paymentMethodOptionsButton, paymentMethodTitle, savedPaymentExpirationDate,
          savedPaymentMethodName, savedPaymentMethodNumber);
    }
    // Example: if only saved_payment_method_number is absent, the first five lookups succeed, id
    // ends at R.id.saved_payment_method_number, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

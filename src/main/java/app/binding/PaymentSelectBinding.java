/*
 * Binds a pending payment selection screen rooted at a ConstraintLayout. It has a RadioGroup with
 * three MaterialRadioButton choices (current account, new account, cancel payment), a label and a
 * title, a save button, a toolbar, and a nested progress bar binding. bind looks up nine IDs in
 * alphabetical order and stops at the first one missing, throwing with its resource name. A layout
 * can be bound only if all nine exist under the root.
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

public final class PaymentSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All three radio buttons are looked up from the root, not from paymentSelectGroup. bind
   * therefore does not check that they sit inside the group, and whether they exclude each other
   * depends on the layout.
   */
  @NonNull
  public final MaterialRadioButton cancelPaymentButton;

  @NonNull
  public final MaterialRadioButton currentAccountButton;

  @NonNull
  public final MaterialRadioButton newAccountButton;

  /**
   * The platform RadioGroup; the checked choice is read from it, since this class keeps no
   * selection state.
   */
  @NonNull
  public final RadioGroup paymentSelectGroup;

  @NonNull
  public final MaterialTextView pendingPaymentSelectLabel;

  @NonNull
  public final MaterialTextView pendingPaymentTitle;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private PaymentSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialRadioButton cancelPaymentButton,
      @NonNull MaterialRadioButton currentAccountButton,
      @NonNull MaterialRadioButton newAccountButton, @NonNull RadioGroup paymentSelectGroup,
      @NonNull MaterialTextView pendingPaymentSelectLabel,
      @NonNull MaterialTextView pendingPaymentTitle, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialButton saveButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cancelPaymentButton = cancelPaymentButton;
    this.currentAccountButton = currentAccountButton;
    this.newAccountButton = newAccountButton;
    this.paymentSelectGroup = paymentSelectGroup;
    this.pendingPaymentSelectLabel = pendingPaymentSelectLabel;
    this.pendingPaymentTitle = pendingPaymentTitle;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; it is read after the block only when one returned null.
    int id;
    missingId: {
      id = R.id.cancel_payment_button;
      // If a view with this ID exists but is not a MaterialRadioButton, the generic lookup's
      // implicit cast throws ClassCastException before the null check.
      MaterialRadioButton cancelPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelPaymentButton == null) {
        break missingId;
      }

      id = R.id.current_account_button;
      MaterialRadioButton currentAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (currentAccountButton == null) {
        break missingId;
      }

      id = R.id.new_account_button;
      MaterialRadioButton newAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (newAccountButton == null) {
        break missingId;
      }

      id = R.id.payment_select_group;
      RadioGroup paymentSelectGroup = ViewBindings.findChildViewById(rootView, id);
      if (paymentSelectGroup == null) {
        break missingId;
      }

      id = R.id.pending_payment_select_label;
      MaterialTextView pendingPaymentSelectLabel = ViewBindings.findChildViewById(rootView, id);
      if (pendingPaymentSelectLabel == null) {
        break missingId;
      }

      id = R.id.pending_payment_title;
      MaterialTextView pendingPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (pendingPaymentTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Any exception from ProgressBarBinding.bind propagates from here, before the save button
      // and toolbar are checked.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The three MaterialRadioButton arguments come first and must stay in constructor order.
      // Swapping two of them would compile, but it would attach the wrong button to each field.
      return new PaymentSelectBinding((ConstraintLayout) rootView, cancelPaymentButton,
          currentAccountButton, newAccountButton, paymentSelectGroup, pendingPaymentSelectLabel,
          pendingPaymentTitle, binding_progressBar, saveButton, toolbar);
    }
    // For example, if only the radio group is missing, the three buttons before it were found, so
    // id holds R.id.payment_select_group and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

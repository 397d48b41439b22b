/*
 * Binds the views of a card payment limit screen rooted at a ConstraintLayout. These are a message
 * with its outline, a payment method list inside a container, edit and select buttons, a title, a
 * toolbar, and a nested progress bar binding. bind resolves nine IDs in alphabetical order and
 * stops at the first one that has no matching view, raising an exception with its resource name.
 * Otherwise it casts the root and returns a binding whose fields never change afterwards.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class CardPaymentLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cardPaymentLimitMessage;

  /**
   * A plain View, so bind checks only that some view has this ID, not the outline's class.
   */
  @NonNull
  public final View cardPaymentLimitOutline;

  @NonNull
  public final MaterialButton editPaymentMethodButton;

  @NonNull
  public final ConstraintLayout paymentMethodContainer;

  /**
   * This class only hands over the RecyclerView; it sets no adapter on it.
   */
  @NonNull
  public final RecyclerView paymentMethodList;

  /**
   * Wraps the included progress_bar layout. The same binding type is used by several screens in
   * this package, so a change to that included layout affects all of them.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton selectPaymentMethodButton;

  @NonNull
  public final MaterialTextView selectPaymentMethodTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private CardPaymentLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cardPaymentLimitMessage,
      @NonNull View cardPaymentLimitOutline,
      @NonNull MaterialButton editPaymentMethodButton,
      @NonNull ConstraintLayout paymentMethodContainer,
      @NonNull RecyclerView paymentMethodList, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialButton selectPaymentMethodButton,
      @NonNull MaterialTextView selectPaymentMethodTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.cardPaymentLimitMessage = cardPaymentLimitMessage;
    this.cardPaymentLimitOutline = cardPaymentLimitOutline;
    this.editPaymentMethodButton = editPaymentMethodButton;
    this.paymentMethodContainer = paymentMethodContainer;
    this.paymentMethodList = paymentMethodList;
    this.progressBar = progressBar;
    this.selectPaymentMethodButton = selectPaymentMethodButton;
    this.selectPaymentMethodTitle = selectPaymentMethodTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPaymentLimitBinding bind(@NonNull View rootView) {
    // Records the ID being looked up, so that the code after the labeled block can name the one
    // that failed.
    int id;
    missingId: {
      id = R.id.card_payment_limit_message;
      MaterialTextView cardPaymentLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentLimitMessage == null) {
        break missingId;
      }

      id = R.id.card_payment_limit_outline;
      View cardPaymentLimitOutline = ViewBindings.findChildViewById(rootView, id);
      if (cardPaymentLimitOutline == null) {
        break missingId;
      }

      id = R.id.edit_payment_method_button;
      MaterialButton editPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (editPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.payment_method_container;
      ConstraintLayout paymentMethodContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodContainer == null) {
        break missingId;
      }

      id = R.id.payment_method_list;
      RecyclerView paymentMethodList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodList == null) {
        break missingId;
      }

      // Looked up as a plain View because only the included layout's binding is stored, not the
      // view itself.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Any exception from ProgressBarBinding.bind propagates from here, before the two
      // select-method views and the toolbar are checked.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.select_payment_method_button;
      MaterialButton selectPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.select_payment_method_title;
      MaterialTextView selectPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (selectPaymentMethodTitle == null) {
        break missingId;
      }

      // R.id.toolbar is also used by other bindings in this package, but the lookup searches only
      // under this root, so it finds this screen's toolbar.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all nine children exist, so a root of the wrong type surfaces as
      // ClassCastException instead of the missing-ID message.
      return new CardPaymentLimitBinding((ConstraintLayout) rootView, cardPaymentLimitMessage,
          cardPaymentLimitOutline, editPaymentMethodButton, paymentMethodContainer,
          paymentMethodList, binding_progressBar, selectPaymentMethodButton,
          selectPaymentMethodTitle, toolbar);
    }
    // For example, if only the edit button is absent, id still holds
    // R.id.edit_payment_method_button, and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

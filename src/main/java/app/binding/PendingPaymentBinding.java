/*
 * Binds a pending payment screen rooted in a ConstraintLayout. Its children are a RadioGroup with
 * three radio buttons, two labels, a save button, a toolbar, and an included progress bar wrapped
 * by ProgressBarBinding. bind checks each ID in order and jumps to one error path, which throws a
 * NullPointerException naming the first absent view; only when all are present does it build the
 * binding. The radio buttons and their group are separate fields, so callers can read the checked
 * choice from the group or inspect a single button.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class PendingPaymentBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialRadioButton cancelPaymentButton;

  @NonNull
  public final MaterialRadioButton currentAccountButton;

  @NonNull
  public final MaterialRadioButton newAccountButton;

  @NonNull
  public final RadioGroup paymentSelectGroup;

  @NonNull
  public final MaterialTextView pendingPaymentSelectLabel;

  @NonNull
  public final MaterialTextView pendingPaymentTitle;

  /**
   * A nested binding built from the view found under the progress_bar ID, rather than a view
   * itself.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that instances come only from bind, after every argument has been found.
   */
  private PendingPaymentBinding(@NonNull ConstraintLayout rootView,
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
  public static PendingPaymentBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the error path can still name the ID whose lookup came
    // back null.
    int id;
    missingId: {
      // The three buttons are looked up before their RadioGroup, so a missing button is reported
      // even if the group is also absent.
      id = R.id.cancel_payment_button;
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
      // Found as a plain View; the lookups inside it are left to ProgressBarBinding.bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Called before save_button and toolbar are checked, so any exception it throws comes ahead
      // of those checks.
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

      // The root is cast only after every lookup succeeds; a root of another layout class throws
      // ClassCastException here.
      return new PendingPaymentBinding((ConstraintLayout) rootView, cancelPaymentButton,
          currentAccountButton, newAccountButton, paymentSelectGroup, pendingPaymentSelectLabel,
          pendingPaymentTitle, binding_progressBar, saveButton, toolbar);
    }
    // Example: if toolbar is the only absent view, the eight earlier lookups and the nested bind
    // all succeed, id ends at R.id.toolbar, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

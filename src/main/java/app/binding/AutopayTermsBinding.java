/*
 * Binds the autopay terms screen, rooted in a ConstraintLayout. It covers the labels, a
 * RadioGroup, two radio buttons, a submit button and a toolbar, plus two included sub-layouts
 * exposed as bindings of their own. For each included layout, bind finds its root view by id and
 * passes it to that sub-binding's bind. Callers therefore reach nested views through fields and
 * progressBar rather than through this class. Every field is final and is set once, from the
 * private constructor.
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

public final class AutopayTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView autopayTermsLabel;

  @NonNull
  public final RadioGroup bankAccountOptions;

  @NonNull
  public final MaterialTextView enterBankingInformationLabel;

  @NonNull
  public final MaterialRadioButton existingBankAccountSelection;

  /**
   * Sub-binding built from the view found under R.id.fields; the views inside it are reached
   * through this object.
   */
  @NonNull
  public final AccountNumberBinding fields;

  @NonNull
  public final MaterialRadioButton newPaymentMethodSelection;

  /**
   * Sub-binding built from the view found under R.id.progress_bar; the same id and type appear in
   * several screens here.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private AutopayTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView autopayTermsLabel, @NonNull RadioGroup bankAccountOptions,
      @NonNull MaterialTextView enterBankingInformationLabel,
      @NonNull MaterialRadioButton existingBankAccountSelection, @NonNull AccountNumberBinding fields,
      @NonNull MaterialRadioButton newPaymentMethodSelection, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialButton submitButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.autopayTermsLabel = autopayTermsLabel;
    this.bankAccountOptions = bankAccountOptions;
    this.enterBankingInformationLabel = enterBankingInformationLabel;
    this.existingBankAccountSelection = existingBankAccountSelection;
    this.fields = fields;
    this.newPaymentMethodSelection = newPaymentMethodSelection;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Ids are checked in the order below, and the first one not found is the one named in the
   * NullPointerException. For example, if both submit_button and toolbar are absent, the block
   * breaks at submit_button and the message names only that id.
   */
  @NonNull
  public static AutopayTermsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.autopay_terms_label;
      MaterialTextView autopayTermsLabel = ViewBindings.findChildViewById(rootView, id);
      if (autopayTermsLabel == null) {
        break missingId;
      }

      id = R.id.bank_account_options;
      RadioGroup bankAccountOptions = ViewBindings.findChildViewById(rootView, id);
      if (bankAccountOptions == null) {
        break missingId;
      }

      id = R.id.enter_banking_information_label;
      MaterialTextView enterBankingInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterBankingInformationLabel == null) {
        break missingId;
      }

      id = R.id.existing_bank_account_selection;
      MaterialRadioButton existingBankAccountSelection = ViewBindings.findChildViewById(rootView, id);
      if (existingBankAccountSelection == null) {
        break missingId;
      }

      id = R.id.fields;
      View fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }
      // The nested bind runs as soon as its root is found, before the remaining ids are checked,
      // so any exception it throws leaves this method first and the later lookups never run.
      AccountNumberBinding binding_fields = AccountNumberBinding.bind(fields);

      id = R.id.new_payment_method_selection;
      MaterialRadioButton newPaymentMethodSelection = ViewBindings.findChildViewById(rootView, id);
      if (newPaymentMethodSelection == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // As with fields, this sub-binding is built right away, so a failure inside it surfaces
      // ahead of the checks for submit_button and toolbar.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.submit_button;
      MaterialButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast of the root comes last, so a root that is not a ConstraintLayout is noticed only
      // after every child was found.
      return new AutopayTermsBinding((ConstraintLayout) rootView, autopayTermsLabel,
          bankAccountOptions, enterBankingInformationLabel, existingBankAccountSelection,
          binding_fields, newPaymentMethodSelection, binding_progressBar, submitButton, toolbar);
    }
    // Reached only through a break; id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Wraps an inflated banking-information screen so callers get typed references to a label, the
 * nested account-number and progress-bar bindings, remove and save buttons, a terms text and a
 * toolbar. The static bind method is the only way to build an instance. It looks up each child by
 * resource id, fails on the first one that is absent, and hands all references to the private
 * constructor. After that the object only returns its final fields and the root, and keeps no
 * other state.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class BankingInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView enterBankingInformationLabel;

  /**
   * Wraps the child with id fields rather than holding that view directly, so the inner views of
   * that part are reached through this nested binding.
   */
  @NonNull
  public final AccountNumberBinding bankingFields;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton removePaymentMethodButton;

  @NonNull
  public final MaterialButton savePaymentMethodButton;

  @NonNull
  public final MaterialTextView selectPayTermsConditions;

  @NonNull
  public final MaterialToolbar toolbar;

  private BankingInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView enterBankingInformationLabel,
      @NonNull AccountNumberBinding bankingFields, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialButton removePaymentMethodButton,
      @NonNull MaterialButton savePaymentMethodButton,
      @NonNull MaterialTextView selectPayTermsConditions, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.enterBankingInformationLabel = enterBankingInformationLabel;
    this.bankingFields = bankingFields;
    this.progressBar = progressBar;
    this.removePaymentMethodButton = removePaymentMethodButton;
    this.savePaymentMethodButton = savePaymentMethodButton;
    this.selectPayTermsConditions = selectPayTermsConditions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankingInformationBinding bind(@NonNull View rootView) {
    // Each step writes its id here before searching, so when a search returns null and break
    // missingId leaves the block, id still names the missing view; if several are absent, the
    // first in this order is the one reported.
    int id;
    missingId: {
      id = R.id.enter_banking_information_label;
      // findChildViewById walks the root's children and their subtrees but never matches the root
      // itself, and it returns null when rootView is not a ViewGroup.
      MaterialTextView enterBankingInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterBankingInformationLabel == null) {
        break missingId;
      }

      id = R.id.fields;
      View bankingFields = ViewBindings.findChildViewById(rootView, id);
      if (bankingFields == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, so anything thrown by
      // AccountNumberBinding.bind stops the method before the later lookups run.
      AccountNumberBinding bindingBankingFields = AccountNumberBinding.bind(bankingFields);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding bindingProgressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.remove_payment_method_button;
      MaterialButton removePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (removePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.save_payment_method_button;
      MaterialButton savePaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (savePaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.select_pay_terms_conditions;
      MaterialTextView selectPayTermsConditions = ViewBindings.findChildViewById(rootView, id);
      if (selectPayTermsConditions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded, so a root of another type gives a
      // ClassCastException instead of the missing-view error.
      return new BankingInformationBinding((ConstraintLayout) rootView, enterBankingInformationLabel,
          bindingBankingFields, bindingProgressBar, removePaymentMethodButton,
          savePaymentMethodButton, selectPayTermsConditions, toolbar);
    }
    // Reached only through a break; getResourceName turns the kept id into a package:type/entry
    // string, so a missing toolbar is reported with a name ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed access to a banking submit screen: a label, the nested account-number and
 * progress-bar bindings, one submit button and a toolbar. bind resolves these children in that
 * order and builds each nested binding as soon as its container view is found. It throws on the
 * first id it cannot find; otherwise the private constructor just stores the references.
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

public final class BankingSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView enterBankingInformationLabel;

  @NonNull
  public final AccountNumberBinding bankingFields;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton submitButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private BankingSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView enterBankingInformationLabel,
      @NonNull AccountNumberBinding bankingFields, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialButton submitButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.enterBankingInformationLabel = enterBankingInformationLabel;
    this.bankingFields = bankingFields;
    this.progressBar = progressBar;
    this.submitButton = submitButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankingSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.enter_banking_information_label;
      MaterialTextView enterBankingInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterBankingInformationLabel == null) {
        break missingId;
      }

      // The account fields come from the child with id fields, the same id that
      // BankingInformationBinding uses, and are wrapped in AccountNumberBinding.
      id = R.id.fields;
      View bankingFields = ViewBindings.findChildViewById(rootView, id);
      if (bankingFields == null) {
        break missingId;
      }
      AccountNumberBinding bindingBankingFields = AccountNumberBinding.bind(bankingFields);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding bindingProgressBar = ProgressBarBinding.bind(progressBar);

      // This layout needs one submit_button where the banking-information screen needs separate
      // save and remove buttons, so bind checks only this button id.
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

      return new BankingSubmitBinding((ConstraintLayout) rootView, enterBankingInformationLabel,
          bindingBankingFields, bindingProgressBar, submitButton, toolbar);
    }
    // id still holds the last id tried, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

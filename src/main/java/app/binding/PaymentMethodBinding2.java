/*
 * Gives typed access to a ConstraintLayout root holding a label, two buttons, a terms text view, a
 * toolbar and two nested bindings. bind finds each child under the root by id. For fields and
 * progress_bar it finds the container view and hands it to that binding's own bind. The object is
 * built only when all seven lookups succeed. A missing direct child is named in a
 * NullPointerException, while any exception a nested bind throws propagates unchanged.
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

public final class PaymentMethodBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView enterBankingInformationLabel;

  /**
   * A nested binding, not a view; its contents come from AccountNumberBinding.bind applied to the
   * view with id fields.
   */
  @NonNull
  public final AccountNumberBinding fields;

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

  /**
   * Private, so instances come only from bind; the two nested bindings arrive already built.
   */
  private PaymentMethodBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView enterBankingInformationLabel, @NonNull AccountNumberBinding fields,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialButton removePaymentMethodButton,
      @NonNull MaterialButton savePaymentMethodButton,
      @NonNull MaterialTextView selectPayTermsConditions, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.enterBankingInformationLabel = enterBankingInformationLabel;
    this.fields = fields;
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
  public static PaymentMethodBinding2 bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id when leaving the block.
    int id;
    missingId: {
      id = R.id.enter_banking_information_label;
      MaterialTextView enterBankingInformationLabel = ViewBindings.findChildViewById(rootView, id);
      if (enterBankingInformationLabel == null) {
        break missingId;
      }

      // The fields view is found as a plain View because only AccountNumberBinding works with its
      // structure.
      id = R.id.fields;
      View fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }
      // This nested bind runs before progress_bar and the buttons are looked up, so any exception
      // it throws comes before a later missing id would be reported.
      AccountNumberBinding bindingFields = AccountNumberBinding.bind(fields);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // ProgressBarBinding.bind casts the view to MaterialProgressBar; a view of another class
      // here throws ClassCastException.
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

      // The root must be a ConstraintLayout; otherwise this cast fails, even though every lookup
      // succeeded.
      return new PaymentMethodBinding2((ConstraintLayout) rootView, enterBankingInformationLabel,
          bindingFields, bindingProgressBar, removePaymentMethodButton, savePaymentMethodButton,
          selectPayTermsConditions, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

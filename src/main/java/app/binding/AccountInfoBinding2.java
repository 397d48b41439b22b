/*
 * Gives typed access to the two text labels under a ConstraintLayout root. A caller passes an
 * existing root view to bind, which finds each label by id. It returns an object whose public
 * fields and getRoot expose those same views. If either label is absent, bind throws instead of
 * returning a partial object.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class AccountInfoBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView accountAddressLabel;

  @NonNull
  public final MaterialTextView accountIdLabel;

  private AccountInfoBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView accountAddressLabel, @NonNull MaterialTextView accountIdLabel) {
    this.rootView = rootView;
    this.accountAddressLabel = accountAddressLabel;
    this.accountIdLabel = accountIdLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountInfoBinding2 bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id when leaving the block.
    int id;
    // Any failed lookup breaks out of this block to the shared error path, so the constructor runs
    // only when both labels were found.
    missingId: {
      id = R.id.account_address_label;
      MaterialTextView accountAddressLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountAddressLabel == null) {
        break missingId;
      }

      id = R.id.account_id_label;
      MaterialTextView accountIdLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountIdLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even though both
      // lookups succeeded.
      return new AccountInfoBinding2((ConstraintLayout) rootView, accountAddressLabel,
          accountIdLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

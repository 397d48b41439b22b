/*
 * Holds typed references to the children of an account-number form whose root is a LinearLayout:
 * an account number field, a routing number field and a payment type picker, each with a
 * TextInputLayout. The static bind method looks up the six children under the given root view. It
 * builds the binding only when all six are found, and otherwise throws a NullPointerException that
 * names the first ID it could not find.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class AccountNumberBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  private final LinearLayout root;

  public final TextInputEditText accountNumberEntry;

  public final TextInputLayout accountNumberLayout;

  public final TextInputLayout paymentTypeLayout;

  public final MaterialAutoCompleteTextView paymentTypeList;

  public final TextInputEditText routingNumberEntry;

  public final TextInputLayout routingNumberLayout;

  private AccountNumberBinding(LinearLayout root,
      TextInputEditText accountNumberEntry,
      TextInputLayout accountNumberLayout, TextInputLayout paymentTypeLayout,
      MaterialAutoCompleteTextView paymentTypeList,
      TextInputEditText routingNumberEntry,
      TextInputLayout routingNumberLayout) {
    this.root = root;
    this.accountNumberEntry = accountNumberEntry;
    this.accountNumberLayout = accountNumberLayout;
    this.paymentTypeLayout = paymentTypeLayout;
    this.paymentTypeList = paymentTypeList;
    this.routingNumberEntry = routingNumberEntry;
    this.routingNumberLayout = routingNumberLayout;
  }

  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Lookups run in a fixed order and stop at the first null, so only the earliest missing child is
   * ever reported, even when several are absent.
   */
  public static AccountNumberBinding bind(View view) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    // Each break leaves this block with id still holding the ID just checked, skips the return and
    // falls through to the throw.
    missingId: {
      id = R.id.account_number_entry;
      TextInputEditText accountNumberEntry = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (accountNumberEntry == null) {
        break missingId;
      }

      id = R.id.account_number_layout;
      TextInputLayout accountNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (accountNumberLayout == null) {
        break missingId;
      }

      id = R.id.payment_type_layout;
      TextInputLayout paymentTypeLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (paymentTypeLayout == null) {
        break missingId;
      }

      id = R.id.payment_type_list;
      MaterialAutoCompleteTextView paymentTypeList = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(view, id);
      if (paymentTypeList == null) {
        break missingId;
      }

      id = R.id.routing_number_entry;
      TextInputEditText routingNumberEntry = (TextInputEditText) ViewBindings.findChildViewById(view, id);
      if (routingNumberEntry == null) {
        break missingId;
      }

      id = R.id.routing_number_layout;
      TextInputLayout routingNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
      if (routingNumberLayout == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if view is not a LinearLayout; a child cast
      // fails the same way when a view with the right ID has another type.
      return new AccountNumberBinding((LinearLayout) view, accountNumberEntry,
          accountNumberLayout, paymentTypeLayout, paymentTypeList, routingNumberEntry,
          routingNumberLayout);
    }
    // Example: if account_number_entry is present but account_number_layout is not, id equals
    // R.id.account_number_layout here, and the message ends with that resource's full name, such
    // as package:id/account_number_layout.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

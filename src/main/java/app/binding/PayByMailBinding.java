/*
 * Binds a ConstraintLayout root to three text views and a toolbar. bind looks up the four IDs
 * below the root in order and returns a binding only when all are found. A missing view produces a
 * NullPointerException that names its resource.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PayByMailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView billMailingAddress;

  /**
   * Bound as a MaterialTextView even though its ID reads like an included layout; the field type
   * is what the lookup casts the found view to.
   */
  @NonNull
  public final MaterialTextView payByMailInclude;

  @NonNull
  public final MaterialTextView payByMailTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private PayByMailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView billMailingAddress, @NonNull MaterialTextView payByMailInclude,
      @NonNull MaterialTextView payByMailTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.billMailingAddress = billMailingAddress;
    this.payByMailInclude = payByMailInclude;
    this.payByMailTitle = payByMailTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayByMailBinding bind(@NonNull View rootView) {
    int id;
    // Each null result breaks to the throw below; the order of the four checks decides which ID is
    // reported when more than one is missing.
    missingId: {
      id = R.id.bill_mailing_address;
      MaterialTextView billMailingAddress = ViewBindings.findChildViewById(rootView, id);
      if (billMailingAddress == null) {
        break missingId;
      }

      id = R.id.pay_by_mail_include;
      MaterialTextView payByMailInclude = ViewBindings.findChildViewById(rootView, id);
      if (payByMailInclude == null) {
        break missingId;
      }

      id = R.id.pay_by_mail_title;
      MaterialTextView payByMailTitle = ViewBindings.findChildViewById(rootView, id);
      if (payByMailTitle == null) {
        break missingId;
      }

      // The lookup searches only below this root, so a view with the toolbar ID elsewhere in the
      // window is not matched.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only after every lookup passes; a different root type
      // throws ClassCastException.
      return new PayByMailBinding((ConstraintLayout) rootView, billMailingAddress, payByMailInclude,
          payByMailTitle, toolbar);
    }
    // The ID left in id is turned into a resource name such as package:id/pay_by_mail_title for
    // the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

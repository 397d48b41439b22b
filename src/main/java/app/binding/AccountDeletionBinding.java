/*
 * Holds typed references to the views of an account-deletion screen whose root is a
 * ConstraintLayout. The static bind method checks the IDs of two text views and two buttons under
 * a given root, in alphabetical order. If every one is found, it builds the binding from them. At
 * the first lookup that returns null, it throws an exception naming that view's resource ID. The
 * references are final, so callers read the fields directly and get the root through getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class AccountDeletionBinding implements ViewBinding {
  /**
   * This is the root passed to bind, and getRoot returns it; it is private, so other code reaches
   * it only through that method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView accountDeletionBody;

  @NonNull
  public final MaterialTextView accountDeletionTitle;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final MaterialButton openWebsiteButton;

  private AccountDeletionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView accountDeletionBody,
      @NonNull MaterialTextView accountDeletionTitle, @NonNull MaterialButton callButton,
      @NonNull MaterialButton openWebsiteButton) {
    this.rootView = rootView;
    this.accountDeletionBody = accountDeletionBody;
    this.accountDeletionTitle = accountDeletionTitle;
    this.callButton = callButton;
    this.openWebsiteButton = openWebsiteButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountDeletionBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. When a lookup returns null, the labeled block is
    // left with this value still set, so the exception names exactly that view.
    int id;
    missingId: {
      id = R.id.account_deletion_body;
      // findChildViewById is generic. If a view with this ID exists but is not a MaterialTextView,
      // the implicit cast on assignment throws ClassCastException, and the null check is never
      // reached.
      MaterialTextView accountDeletionBody = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionBody == null) {
        break missingId;
      }

      id = R.id.account_deletion_title;
      MaterialTextView accountDeletionTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionTitle == null) {
        break missingId;
      }

      id = R.id.call_button;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.open_website_button;
      MaterialButton openWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (openWebsiteButton == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A root of another class therefore
      // fails here with ClassCastException, not with the missing-ID message.
      return new AccountDeletionBinding((ConstraintLayout) rootView, accountDeletionBody,
          accountDeletionTitle, callButton, openWebsiteButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

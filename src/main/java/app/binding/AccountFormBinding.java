/*
 * Holds typed references to the seven text-input views of a form whose root is a RelativeLayout.
 * The static bind method looks up each view by its resource ID below the given root. It calls the
 * private constructor only when all seven are found, so every public field of a returned instance
 * is non-null. Fields are final and set once, and callers read them directly.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AccountFormBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText accountEditText;

  @NonNull
  public final TextInputLayout accountLayout;

  @NonNull
  public final TextInputEditText ssnEditText;

  @NonNull
  public final TextInputLayout ssnLayout;

  @NonNull
  public final MaterialTextView ssnTitle;

  @NonNull
  public final TextInputEditText zipEditText;

  @NonNull
  public final TextInputLayout zipLayout;

  /**
   * Private, so bind is the only way to build an instance, and any instance holds references that
   * have passed bind's null checks.
   */
  private AccountFormBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText accountEditText, @NonNull TextInputLayout accountLayout,
      @NonNull TextInputEditText ssnEditText, @NonNull TextInputLayout ssnLayout,
      @NonNull MaterialTextView ssnTitle, @NonNull TextInputEditText zipEditText,
      @NonNull TextInputLayout zipLayout) {
    this.rootView = rootView;
    this.accountEditText = accountEditText;
    this.accountLayout = accountLayout;
    this.ssnEditText = ssnEditText;
    this.ssnLayout = ssnLayout;
    this.ssnTitle = ssnTitle;
    this.zipEditText = zipEditText;
    this.zipLayout = zipLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFormBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress. Each step assigns it before searching so that, after
    // a break, it names exactly the view that was not found.
    int id;
    // A lookup that returns null breaks out of this labeled block and falls through to the
    // exception below; only reaching the end of the block returns a binding. The lookups run in a
    // fixed order, so if several views are missing only the first in that order is reported.
    missingId: {
      id = R.id.account_edit_text;
      TextInputEditText accountEditText = ViewBindings.findChildViewById(rootView, id);
      if (accountEditText == null) {
        break missingId;
      }

      id = R.id.account_layout;
      TextInputLayout accountLayout = ViewBindings.findChildViewById(rootView, id);
      if (accountLayout == null) {
        break missingId;
      }

      id = R.id.ssn_edit_text;
      TextInputEditText ssnEditText = ViewBindings.findChildViewById(rootView, id);
      if (ssnEditText == null) {
        break missingId;
      }

      id = R.id.ssn_layout;
      TextInputLayout ssnLayout = ViewBindings.findChildViewById(rootView, id);
      if (ssnLayout == null) {
        break missingId;
      }

      id = R.id.ssn_title;
      MaterialTextView ssnTitle = ViewBindings.findChildViewById(rootView, id);
      if (ssnTitle == null) {
        break missingId;
      }

      id = R.id.zip_edit_text;
      TextInputEditText zipEditText = ViewBindings.findChildViewById(rootView, id);
      if (zipEditText == null) {
        break missingId;
      }

      id = R.id.zip_layout;
      TextInputLayout zipLayout = ViewBindings.findChildViewById(rootView, id);
      if (zipLayout == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here instead of the missing-view error.
      return new AccountFormBinding((RelativeLayout) rootView, accountEditText, accountLayout,
          ssnEditText, ssnLayout, ssnTitle, zipEditText, zipLayout);
    }
    // getResourceName turns the numeric ID into its full name, for example package:id/zip_layout,
    // so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

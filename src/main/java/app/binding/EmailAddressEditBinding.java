/*
 * Resolves the views of an inflated email edit layout, whose root is a scroll view, into typed
 * public final fields. bind finds three child views and a submit button by id, takes the scroll
 * view from the root itself, and builds the binding through the private constructor. Any missing
 * child ends in a NullPointerException naming its id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EmailAddressEditBinding implements ViewBinding {
  private final NestedScrollView rootView;

  public final TextInputLayout emailAddressEditLayout;

  public final TextInputEditText emailAddressEditText;

  public final MaterialTextView emailAddressScreenTitle;

  public final NestedScrollView scrollView;

  public final MaterialButton submitButton;

  private EmailAddressEditBinding(@NonNull NestedScrollView rootView,
      @NonNull TextInputLayout emailAddressEditLayout,
      @NonNull TextInputEditText emailAddressEditText,
      @NonNull MaterialTextView emailAddressScreenTitle, @NonNull NestedScrollView scrollView,
      @NonNull MaterialButton submitButton) {
    this.rootView = rootView;
    this.emailAddressEditLayout = emailAddressEditLayout;
    this.emailAddressEditText = emailAddressEditText;
    this.emailAddressScreenTitle = emailAddressScreenTitle;
    this.scrollView = scrollView;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailAddressEditBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      id = R.id.email_address_edit_layout;
      TextInputLayout emailAddressEditLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEditLayout == null) {
        break missingId;
      }

      id = R.id.email_address_edit_text;
      // The edit text and its input layout are found by separate ids; nothing here checks that one
      // is nested in the other.
      TextInputEditText emailAddressEditText = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (emailAddressEditText == null) {
        break missingId;
      }

      id = R.id.email_address_screen_title;
      MaterialTextView emailAddressScreenTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (emailAddressScreenTitle == null) {
        break missingId;
      }

      // The scroll view is the root, so it needs no lookup or null check; the cast throws
      // ClassCastException if the root is another type.
      NestedScrollView scrollView = (NestedScrollView) rootView;

      id = R.id.submit_button;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // rootView and scrollView are the same object, so getRoot and the scrollView field both give
      // back the root.
      return new EmailAddressEditBinding((NestedScrollView) rootView, emailAddressEditLayout,
          emailAddressEditText, emailAddressScreenTitle, scrollView, submitButton);
    }
    // Example: if the submit button is absent, id still holds R.id.submit_button and the message
    // names it as package:id/submit_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

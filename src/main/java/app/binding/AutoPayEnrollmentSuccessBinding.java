/*
 * Gives typed access to a toolbar, a title and a subtitle text view, and a button under a
 * ConstraintLayout root. bind looks the four up by id in the order button, subtitle, title,
 * toolbar, and builds the object only when all of them exist. The first lookup that returns null
 * ends the search, so when several views are absent only that first id is named in the exception.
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

public final class AutoPayEnrollmentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton autoPayEnrollmentSuccessButton;

  @NonNull
  public final MaterialTextView autoPayEnrollmentSuccessSubtitle;

  @NonNull
  public final MaterialTextView autoPayEnrollmentSuccessTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private AutoPayEnrollmentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton autoPayEnrollmentSuccessButton,
      @NonNull MaterialTextView autoPayEnrollmentSuccessSubtitle,
      @NonNull MaterialTextView autoPayEnrollmentSuccessTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.autoPayEnrollmentSuccessButton = autoPayEnrollmentSuccessButton;
    this.autoPayEnrollmentSuccessSubtitle = autoPayEnrollmentSuccessSubtitle;
    this.autoPayEnrollmentSuccessTitle = autoPayEnrollmentSuccessTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoPayEnrollmentSuccessBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id when leaving the block.
    int id;
    missingId: {
      id = R.id.auto_pay_enrollment_success_button;
      // The lookup's generic result takes the type of this variable, so a view with this id but
      // another class throws ClassCastException rather than taking the missing-id path.
      MaterialButton autoPayEnrollmentSuccessButton = ViewBindings.findChildViewById(rootView, id);
      if (autoPayEnrollmentSuccessButton == null) {
        break missingId;
      }

      id = R.id.auto_pay_enrollment_success_subtitle;
      MaterialTextView autoPayEnrollmentSuccessSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (autoPayEnrollmentSuccessSubtitle == null) {
        break missingId;
      }

      id = R.id.auto_pay_enrollment_success_title;
      MaterialTextView autoPayEnrollmentSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (autoPayEnrollmentSuccessTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views; the root itself must be a
      // ConstraintLayout or this cast fails.
      return new AutoPayEnrollmentSuccessBinding((ConstraintLayout) rootView,
          autoPayEnrollmentSuccessButton, autoPayEnrollmentSuccessSubtitle,
          autoPayEnrollmentSuccessTitle, toolbar);
    }
    // Example: with the button, subtitle and title found but no toolbar, id is still R.id.toolbar
    // here, and the message ends with that id's resource name in the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

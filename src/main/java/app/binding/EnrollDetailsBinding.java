/*
 * Gives typed access to two text views, a button and a toolbar under a ConstraintLayout root. bind
 * finds each by ID below the root and constructs the binding only when all four are present.
 * Otherwise it throws a NullPointerException naming the first absent ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EnrollDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView detailsDescription;

  @NonNull
  public final MaterialTextView detailsTitle;

  @NonNull
  public final MaterialButton enrollButton;

  @NonNull
  public final MaterialToolbar toolbar;

  private EnrollDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView detailsDescription, @NonNull MaterialTextView detailsTitle,
      @NonNull MaterialButton enrollButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.detailsDescription = detailsDescription;
    this.detailsTitle = detailsTitle;
    this.enrollButton = enrollButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollDetailsBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the ID of the view that
    // was not found.
    int id;
    // Breaking out of this labeled block is the only path to the exception below; falling off its
    // end is impossible because it ends in a return.
    missingId: {
      id = R.id.details_description;
      MaterialTextView detailsDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsDescription == null) {
        break missingId;
      }

      id = R.id.details_title;
      MaterialTextView detailsTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailsTitle == null) {
        break missingId;
      }

      id = R.id.enroll_button;
      MaterialButton enrollButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      // Each lookup searches only below the root passed in, so the same toolbar ID used in other
      // layouts cannot match a view outside this one.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new EnrollDetailsBinding((ConstraintLayout) rootView, detailsDescription, detailsTitle,
          enrollButton, toolbar);
    }
    // getResourceName gives the full resource name, for example package:id/enroll_button, which
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

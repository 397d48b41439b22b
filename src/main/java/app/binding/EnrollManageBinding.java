/*
 * Wraps a layout with a ConstraintLayout root holding a title, body text, a divider and two
 * buttons, one used as an enrolled indicator and one for enrolling or managing. bind searches for
 * the five children in a fixed order under the given root. It returns the binding only when all
 * are present; otherwise it throws with the resource name of the first absent ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class EnrollManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bodyText;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialButton enrollManageButton;

  /**
   * Declared and looked up as a MaterialButton, so the view with ID enrolled_indicator must be a
   * MaterialButton, or the assignment from the generic lookup throws ClassCastException.
   */
  @NonNull
  public final MaterialButton enrolledIndicator;

  @NonNull
  public final MaterialTextView title;

  private EnrollManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bodyText, @NonNull View divider,
      @NonNull MaterialButton enrollManageButton, @NonNull MaterialButton enrolledIndicator,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.divider = divider;
    this.enrollManageButton = enrollManageButton;
    this.enrolledIndicator = enrolledIndicator;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollManageBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.body_text;
      MaterialTextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // bind only searches under this root, so a view with the same short ID, such as divider or
      // title, elsewhere in the window is not picked up.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.enroll_manage_button;
      MaterialButton enrollManageButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollManageButton == null) {
        break missingId;
      }

      id = R.id.enrolled_indicator;
      MaterialButton enrolledIndicator = ViewBindings.findChildViewById(rootView, id);
      if (enrolledIndicator == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens last; a wrong root type fails with ClassCastException only after all
      // five children are found.
      return new EnrollManageBinding((ConstraintLayout) rootView, bodyText, divider,
          enrollManageButton, enrolledIndicator, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds five required views of a round-it-up contribution screen whose root is a ConstraintLayout.
 * bind finds each child under the root by id and passes them to the private constructor. If any
 * child is missing, bind throws; otherwise callers read the public final fields and getRoot.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class RoundItUpContributionBinding implements ViewBinding {
  /**
   * The root passed to bind, already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView appreciateContributionLabel;

  @NonNull
  public final MaterialButton cancelEnrollmentButton;

  @NonNull
  public final MaterialTextView roundItUpContributionDetail;

  @NonNull
  public final MaterialTextView roundItUpEnrolledTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind; it copies each argument into its matching field
   * without checks.
   */
  private RoundItUpContributionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView appreciateContributionLabel,
      @NonNull MaterialButton cancelEnrollmentButton,
      @NonNull MaterialTextView roundItUpContributionDetail,
      @NonNull MaterialTextView roundItUpEnrolledTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appreciateContributionLabel = appreciateContributionLabel;
    this.cancelEnrollmentButton = cancelEnrollmentButton;
    this.roundItUpContributionDetail = roundItUpContributionDetail;
    this.roundItUpEnrolledTitle = roundItUpEnrolledTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same root view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for the first missing id, or ClassCastException when every view is
   * found but the root is not a ConstraintLayout.
   */
  @NonNull
  public static RoundItUpContributionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups run in alphabetical order of id names, so if appreciate_contribution_label and
      // toolbar are both absent, only appreciate_contribution_label is reported.
      id = R.id.appreciate_contribution_label;
      MaterialTextView appreciateContributionLabel = ViewBindings.findChildViewById(rootView, id);
      if (appreciateContributionLabel == null) {
        break missingId;
      }

      id = R.id.cancel_enrollment_button;
      MaterialButton cancelEnrollmentButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelEnrollmentButton == null) {
        break missingId;
      }

      id = R.id.round_it_up_contribution_detail;
      MaterialTextView roundItUpContributionDetail = ViewBindings.findChildViewById(rootView, id);
      if (roundItUpContributionDetail == null) {
        break missingId;
      }

      id = R.id.round_it_up_enrolled_title;
      MaterialTextView roundItUpEnrolledTitle = ViewBindings.findChildViewById(rootView, id);
      if (roundItUpEnrolledTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all five views are found. Three of them are MaterialTextViews, so the
      // argument order must match the constructor's or labels end up in the wrong fields.
      return new RoundItUpContributionBinding((ConstraintLayout) rootView,
          appreciateContributionLabel, cancelEnrollmentButton, roundItUpContributionDetail,
          roundItUpEnrolledTitle, toolbar);
    }
    // getResourceName gives the readable package:id/name form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

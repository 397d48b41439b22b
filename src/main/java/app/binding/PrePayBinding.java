/*
 * Binds a prepay information screen rooted in a ConstraintLayout to its call button, six text
 * views and a toolbar. bind resolves the eight IDs in order. On the first missing one it leaves
 * the labeled block and throws a NullPointerException naming it; with all present, it builds the
 * binding through the private constructor, and getRoot later returns the bound root.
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

public final class PrePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only button here. The text views are all MaterialTextView, so a different widget class
   * under one of their IDs fails with ClassCastException at its assignment in bind.
   */
  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final MaterialTextView prePayBody;

  @NonNull
  public final MaterialTextView prePayCallToEnroll;

  @NonNull
  public final MaterialTextView prePayDetail;

  @NonNull
  public final MaterialTextView prePayLearnMore;

  @NonNull
  public final MaterialTextView prePayTermsAndConditions;

  @NonNull
  public final MaterialTextView prePayTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private so that bind is the only way in; it passes only references it has already checked for
   * null.
   */
  private PrePayBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton callButton,
      @NonNull MaterialTextView prePayBody, @NonNull MaterialTextView prePayCallToEnroll,
      @NonNull MaterialTextView prePayDetail, @NonNull MaterialTextView prePayLearnMore,
      @NonNull MaterialTextView prePayTermsAndConditions,
      @NonNull MaterialTextView prePayTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.prePayBody = prePayBody;
    this.prePayCallToEnroll = prePayCallToEnroll;
    this.prePayDetail = prePayDetail;
    this.prePayLearnMore = prePayLearnMore;
    this.prePayTermsAndConditions = prePayTermsAndConditions;
    this.prePayTitle = prePayTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrePayBinding bind(@NonNull View rootView) {
    // Declared before the block so that its last assigned value survives a break and identifies
    // the missing view.
    int id;
    missingId: {
      // Each lookup runs only if all earlier ones succeeded, so at most one missing ID is reported
      // per call.
      id = R.id.call_button;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.pre_pay_body;
      MaterialTextView prePayBody = ViewBindings.findChildViewById(rootView, id);
      if (prePayBody == null) {
        break missingId;
      }

      id = R.id.pre_pay_call_to_enroll;
      MaterialTextView prePayCallToEnroll = ViewBindings.findChildViewById(rootView, id);
      if (prePayCallToEnroll == null) {
        break missingId;
      }

      id = R.id.pre_pay_detail;
      MaterialTextView prePayDetail = ViewBindings.findChildViewById(rootView, id);
      if (prePayDetail == null) {
        break missingId;
      }

      id = R.id.pre_pay_learn_more;
      MaterialTextView prePayLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (prePayLearnMore == null) {
        break missingId;
      }

      id = R.id.pre_pay_terms_and_conditions;
      MaterialTextView prePayTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (prePayTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.pre_pay_title;
      MaterialTextView prePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (prePayTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all eight children are found, so a missing child is reported
      // before a root of the wrong type.
      return new PrePayBinding((ConstraintLayout) rootView, callButton, prePayBody,
          prePayCallToEnroll, prePayDetail, prePayLearnMore, prePayTermsAndConditions, prePayTitle,
          toolbar);
    }
    // Example: if pre_pay_learn_more is absent, the four lookups before it succeed, id is left at
    // R.id.pre_pay_learn_more, and the remaining three IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

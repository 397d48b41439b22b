/*
 * Wraps an inflated autopay explanation layout rooted in a ConstraintLayout and gives typed, final
 * references to four text views, an enroll button and a toolbar. The static bind is the only way
 * to get an instance. It looks up each required child by id in a fixed order and hands them all to
 * the private constructor. A failed lookup ends in an exception, so a caller never holds a binding
 * with gaps. getRoot returns the same view that was passed to bind.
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

public final class AutopayExplanationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView autopayExplanationDetail;

  @NonNull
  public final MaterialTextView autopayLearnMore;

  @NonNull
  public final MaterialTextView autopayShortExplanation;

  @NonNull
  public final MaterialTextView autopayStatementDetail;

  @NonNull
  public final MaterialButton enrollInAutopayButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already checked every child argument for
   * null.
   */
  private AutopayExplanationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView autopayExplanationDetail,
      @NonNull MaterialTextView autopayLearnMore,
      @NonNull MaterialTextView autopayShortExplanation,
      @NonNull MaterialTextView autopayStatementDetail,
      @NonNull MaterialButton enrollInAutopayButton, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.autopayExplanationDetail = autopayExplanationDetail;
    this.autopayLearnMore = autopayLearnMore;
    this.autopayShortExplanation = autopayShortExplanation;
    this.autopayStatementDetail = autopayStatementDetail;
    this.enrollInAutopayButton = enrollInAutopayButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first child, in the order below, that cannot be found;
   * if several are missing, only that first one is reported. The root is cast to ConstraintLayout
   * only after all six lookups pass, so a root of another type fails later, with
   * ClassCastException.
   */
  @NonNull
  public static AutopayExplanationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, so every
    // null check shares one failure path.
    missingId: {
      id = R.id.autopay_explanation_detail;
      MaterialTextView autopayExplanationDetail = ViewBindings.findChildViewById(rootView, id);
      if (autopayExplanationDetail == null) {
        break missingId;
      }

      id = R.id.autopay_learn_more;
      MaterialTextView autopayLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (autopayLearnMore == null) {
        break missingId;
      }

      id = R.id.autopay_short_explanation;
      MaterialTextView autopayShortExplanation = ViewBindings.findChildViewById(rootView, id);
      if (autopayShortExplanation == null) {
        break missingId;
      }

      id = R.id.autopay_statement_detail;
      MaterialTextView autopayStatementDetail = ViewBindings.findChildViewById(rootView, id);
      if (autopayStatementDetail == null) {
        break missingId;
      }

      id = R.id.enroll_in_autopay_button;
      MaterialButton enrollInAutopayButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollInAutopayButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new AutopayExplanationBinding((ConstraintLayout) rootView, autopayExplanationDetail,
          autopayLearnMore, autopayShortExplanation, autopayStatementDetail, enrollInAutopayButton,
          toolbar);
    }
    // getResourceName turns the numeric id into its package:type/entry name for a readable
    // message, and throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the views of a paperless-enrollment screen rooted in a ConstraintLayout. bind looks up
 * seven required children by id, turns the included progress bar view into a nested
 * ProgressBarBinding, and passes all of them to the private constructor. Callers use the public
 * final fields and getRoot; if any lookup fails, bind throws and no instance is created.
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

public final class PaperlessEnrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton enrollButton;

  @NonNull
  public final MaterialTextView paperlessEnrollExplanation;

  @NonNull
  public final MaterialTextView paperlessEnrollTitle;

  @NonNull
  public final MaterialTextView paperlessLearnMore;

  @NonNull
  public final MaterialTextView paperlessTermsAndConditions;

  /**
   * A nested binding over the layout included at R.id.progress_bar, not the view itself.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind alone builds instances, and each field is assigned once here.
   */
  private PaperlessEnrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton enrollButton,
      @NonNull MaterialTextView paperlessEnrollExplanation,
      @NonNull MaterialTextView paperlessEnrollTitle,
      @NonNull MaterialTextView paperlessLearnMore,
      @NonNull MaterialTextView paperlessTermsAndConditions, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.enrollButton = enrollButton;
    this.paperlessEnrollExplanation = paperlessEnrollExplanation;
    this.paperlessEnrollTitle = paperlessEnrollTitle;
    this.paperlessLearnMore = paperlessLearnMore;
    this.paperlessTermsAndConditions = paperlessTermsAndConditions;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first absent id, or ClassCastException if rootView is
   * not a ConstraintLayout after all children are found.
   */
  @NonNull
  public static PaperlessEnrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // Breaking out of this block skips the return with id still set to the failed lookup.
    missingId: {
      // Ids are tried in alphabetical order of their names; with both enroll_button and toolbar
      // missing, the message names enroll_button.
      id = R.id.enroll_button;
      MaterialButton enrollButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      id = R.id.paperless_enroll_explanation;
      MaterialTextView paperlessEnrollExplanation = ViewBindings.findChildViewById(rootView, id);
      if (paperlessEnrollExplanation == null) {
        break missingId;
      }

      id = R.id.paperless_enroll_title;
      MaterialTextView paperlessEnrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperlessEnrollTitle == null) {
        break missingId;
      }

      id = R.id.paperless_learn_more;
      MaterialTextView paperlessLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (paperlessLearnMore == null) {
        break missingId;
      }

      id = R.id.paperless_terms_and_conditions;
      MaterialTextView paperlessTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (paperlessTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fetched as a plain View because ProgressBarBinding.bind wraps it on the following line.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Built before toolbar is checked, so a missing toolbar throws after this nested binding
      // already exists, and the nested binding is simply dropped.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. Four arguments are MaterialTextViews, so they must
      // stay in the constructor's order or the text fields will be swapped without any compile
      // error.
      return new PaperlessEnrollBinding((ConstraintLayout) rootView, enrollButton,
          paperlessEnrollExplanation, paperlessEnrollTitle, paperlessLearnMore,
          paperlessTermsAndConditions, binding_progressBar, toolbar);
    }
    // Resolves the numeric id to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

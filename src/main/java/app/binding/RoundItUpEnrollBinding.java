/*
 * Binds the views of a round-it-up enrollment screen rooted in a ConstraintLayout. bind checks
 * nine required ids under the root, wraps the included progress bar view in a ProgressBarBinding,
 * and hands everything to the private constructor. An instance exists only if every check passed;
 * otherwise bind throws naming the first missing id.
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

public final class RoundItUpEnrollBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton enrollButton;

  /**
   * Stored as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View learnMoreBackground;

  @NonNull
  public final MaterialButton learnMoreButton;

  @NonNull
  public final MaterialTextView learnMoreLabel;

  /**
   * A nested binding over the included progress bar layout; its own views are reached through it.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialTextView roundItUpAccountDetail;

  @NonNull
  public final MaterialTextView roundItUpEnrollBody;

  @NonNull
  public final MaterialTextView roundItUpEnrollTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private; bind is the only place in this class that creates an instance, and each field is set
   * once here.
   */
  private RoundItUpEnrollBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton enrollButton, @NonNull View learnMoreBackground,
      @NonNull MaterialButton learnMoreButton, @NonNull MaterialTextView learnMoreLabel,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialTextView roundItUpAccountDetail,
      @NonNull MaterialTextView roundItUpEnrollBody, @NonNull MaterialTextView roundItUpEnrollTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.enrollButton = enrollButton;
    this.learnMoreBackground = learnMoreBackground;
    this.learnMoreButton = learnMoreButton;
    this.learnMoreLabel = learnMoreLabel;
    this.progressBar = progressBar;
    this.roundItUpAccountDetail = roundItUpAccountDetail;
    this.roundItUpEnrollBody = roundItUpEnrollBody;
    this.roundItUpEnrollTitle = roundItUpEnrollTitle;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException naming the first missing id, or ClassCastException if rootView is
   * not a ConstraintLayout once all children are found.
   */
  @NonNull
  public static RoundItUpEnrollBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Ids are tried in alphabetical order, so with learn_more_label and round_it_up_enroll_title
      // both missing, the message names learn_more_label.
      id = R.id.enroll_button;
      MaterialButton enrollButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      id = R.id.learn_more_background;
      View learnMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBackground == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.learn_more_label;
      MaterialTextView learnMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Taken as a plain View because it is wrapped by ProgressBarBinding.bind on the next line.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Created before the four remaining ids are checked; if one of them is missing, this nested
      // binding is dropped and the exception names that later id.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.round_it_up_account_detail;
      MaterialTextView roundItUpAccountDetail = ViewBindings.findChildViewById(rootView, id);
      if (roundItUpAccountDetail == null) {
        break missingId;
      }

      id = R.id.round_it_up_enroll_body;
      MaterialTextView roundItUpEnrollBody = ViewBindings.findChildViewById(rootView, id);
      if (roundItUpEnrollBody == null) {
        break missingId;
      }

      id = R.id.round_it_up_enroll_title;
      MaterialTextView roundItUpEnrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (roundItUpEnrollTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only when all nine lookups succeeded. enrollButton and learnMoreButton share a type,
      // as do the four MaterialTextViews, so arguments must keep the constructor's order or fields
      // will point at the wrong views.
      return new RoundItUpEnrollBinding((ConstraintLayout) rootView, enrollButton,
          learnMoreBackground, learnMoreButton, learnMoreLabel, binding_progressBar,
          roundItUpAccountDetail, roundItUpEnrollBody, roundItUpEnrollTitle, toolbar);
    }
    // Turns the failed id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

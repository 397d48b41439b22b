/*
 * Binds four required views of a paperless-email layout whose root is a ConstraintLayout; bind
 * checks each id under the root, builds the instance only when all are present, and otherwise
 * throws naming the first missing id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class PaperlessEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView paperlessEmail;

  @NonNull
  public final MaterialTextView paperlessEmailTitle;

  @NonNull
  public final MaterialTextView paperlessTermsAndConditions;

  /**
   * Private; each argument is stored unchanged in the matching public final field.
   */
  private PaperlessEmailBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull MaterialTextView paperlessEmail, @NonNull MaterialTextView paperlessEmailTitle,
      @NonNull MaterialTextView paperlessTermsAndConditions) {
    this.rootView = rootView;
    this.divider = divider;
    this.paperlessEmail = paperlessEmail;
    this.paperlessEmailTitle = paperlessEmailTitle;
    this.paperlessTermsAndConditions = paperlessTermsAndConditions;
  }

  /**
   * Throws NullPointerException for the first missing id, or ClassCastException if the root is not
   * a ConstraintLayout once all four views are found.
   */
  @NonNull
  public static PaperlessEmailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Looked up as a plain View, so whatever view type carries this id is accepted.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.paperless_email;
      MaterialTextView paperlessEmail = ViewBindings.findChildViewById(rootView, id);
      if (paperlessEmail == null) {
        break missingId;
      }

      id = R.id.paperless_email_title;
      MaterialTextView paperlessEmailTitle = ViewBindings.findChildViewById(rootView, id);
      if (paperlessEmailTitle == null) {
        break missingId;
      }

      id = R.id.paperless_terms_and_conditions;
      MaterialTextView paperlessTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (paperlessTermsAndConditions == null) {
        break missingId;
      }

      // paperlessEmail, paperlessEmailTitle and paperlessTermsAndConditions are all
      // MaterialTextViews, so only their argument order keeps each field on the right view.
      return new PaperlessEmailBinding((ConstraintLayout) rootView, divider, paperlessEmail,
          paperlessEmailTitle, paperlessTermsAndConditions);
    }
    // Converts the failed id into its package:id/name form for the message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the root passed to bind.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}

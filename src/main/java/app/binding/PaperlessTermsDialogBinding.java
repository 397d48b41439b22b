/*
 * Binds a dialog layout whose root is a LinearLayout and exposes a title text, a body text and a
 * toolbar. bind finds the three children in that order, throws on the first missing one, and
 * otherwise casts the root and stores everything.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class PaperlessTermsDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Filled from the id paperless_terms_and_conditions_dialog_title, which is longer than the field
   * name, so search by that id when tracing the layout.
   */
  @NonNull
  public final MaterialTextView dialogTitle;

  @NonNull
  public final MaterialTextView termsBody;

  @NonNull
  public final MaterialToolbar toolbar;

  private PaperlessTermsDialogBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialTextView dialogTitle, @NonNull MaterialTextView termsBody,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.dialogTitle = dialogTitle;
    this.termsBody = termsBody;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperlessTermsDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paperless_terms_and_conditions_dialog_title;
      MaterialTextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.paperless_terms_body;
      MaterialTextView termsBody = ViewBindings.findChildViewById(rootView, id);
      if (termsBody == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A layout whose root is not a LinearLayout fails here with ClassCastException, after all
      // three lookups have passed.
      return new PaperlessTermsDialogBinding((LinearLayout) rootView, dialogTitle, termsBody,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

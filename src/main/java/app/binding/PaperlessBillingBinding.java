/*
 * Binds a paperless-billing screen with two text views and a toolbar. bind looks them up in the
 * order paperless_billing, round_it_up, toolbar and throws with the first missing id; otherwise it
 * stores them with the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class PaperlessBillingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView paperlessBilling;

  /**
   * roundItUp is a MaterialTextView; bind only checks that a view with this id and type exists and
   * sets no text on it.
   */
  @NonNull
  public final MaterialTextView roundItUp;

  @NonNull
  public final MaterialToolbar toolbar;

  private PaperlessBillingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView paperlessBilling, @NonNull MaterialTextView roundItUp,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.paperlessBilling = paperlessBilling;
    this.roundItUp = roundItUp;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperlessBillingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paperless_billing;
      MaterialTextView paperlessBilling = ViewBindings.findChildViewById(rootView, id);
      if (paperlessBilling == null) {
        break missingId;
      }

      id = R.id.round_it_up;
      MaterialTextView roundItUp = ViewBindings.findChildViewById(rootView, id);
      if (roundItUp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The view passed to bind becomes rootView after a cast to ConstraintLayout, and getRoot
      // returns that same object.
      return new PaperlessBillingBinding((ConstraintLayout) rootView, paperlessBilling, roundItUp,
          toolbar);
    }
    // id still equals the failed step's id, for example round_it_up when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

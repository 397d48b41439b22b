/*
 * Binds a ConstraintLayout root to the single text view it must contain. bind returns an instance
 * only when that view is found below the root and throws otherwise.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BrileRexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView brileRexMessage;

  private BrileRexBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView brileRexMessage) {
    this.rootView = rootView;
    this.brileRexMessage = brileRexMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BrileRexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field named brileRexMessage is filled from the account_notice_message ID, so the field
      // name and the layout ID differ. Renaming one does not change the other.
      id = R.id.account_notice_message;
      MaterialTextView brileRexMessage = ViewBindings.findChildViewById(rootView, id);
      if (brileRexMessage == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds; a root of another type throws
      // ClassCastException.
      return new BrileRexBinding((ConstraintLayout) rootView, brileRexMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a layout whose ConstraintLayout root holds a single MaterialTextView with ID contact,
 * exposed as the public contact field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class ContactBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView contact;

  private ContactBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView contact) {
    this.rootView = rootView;
    this.contact = contact;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactBinding bind(@NonNull View rootView) {
    // With only one view there is no labelled block: a failed lookup throws at once, with the
    // resource name in package:type/entry form appended to the message.
    int id = R.id.contact;
    MaterialTextView contact = ViewBindings.findChildViewById(rootView, id);
    if (contact == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
    return new ContactBinding((ConstraintLayout) rootView, contact);
  }
}

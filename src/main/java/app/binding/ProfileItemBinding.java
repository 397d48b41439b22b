/*
 * Binds a profile list item rooted in a ConstraintLayout that has a divider, a padding view and a
 * title text. bind throws a NullPointerException naming the first of these three IDs it cannot
 * find, checking them in that order.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class ProfileItemBinding implements ViewBinding {
  private final ConstraintLayout root;

  public final View divider;

  public final View paddingView;

  /**
   * The same object as root; bind assigns the root view itself rather than looking up a child.
   */
  public final ConstraintLayout contentLayout;

  public final MaterialTextView profileItemTitle;

  private ProfileItemBinding(ConstraintLayout root, View divider,
      View paddingView, ConstraintLayout contentLayout,
      MaterialTextView profileItemTitle) {
    this.root = root;
    this.divider = divider;
    this.paddingView = paddingView;
    this.contentLayout = contentLayout;
    this.profileItemTitle = profileItemTitle;
  }

  public ConstraintLayout getRoot() {
    return root;
  }

  public static ProfileItemBinding bind(View view) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(view, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(view, id);
      if (paddingView == null) {
        break missingId;
      }

      // No lookup is made, so this entry cannot be reported as missing; only the cast can fail,
      // with ClassCastException, if the root is not a ConstraintLayout.
      ConstraintLayout contentLayout = (ConstraintLayout) view;

      id = R.id.profile_item_title;
      MaterialTextView profileItemTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (profileItemTitle == null) {
        break missingId;
      }

      // Reached only when divider, padding_view and profile_item_title are all found.
      return new ProfileItemBinding((ConstraintLayout) view, divider, paddingView, contentLayout,
          profileItemTitle);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

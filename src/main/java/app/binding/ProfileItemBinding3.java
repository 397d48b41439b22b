/*
 * Binds a small item layout whose root ConstraintLayout doubles as profileItem, alongside a
 * divider view and a title text view, both looked up by id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class ProfileItemBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final ConstraintLayout profileItem;

  @NonNull
  public final MaterialTextView profileItemTitle;

  private ProfileItemBinding3(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout profileItem, @NonNull MaterialTextView profileItemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.profileItem = profileItem;
    this.profileItemTitle = profileItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding3 bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // profileItem is not looked up: the root itself is cast here. Because the cast runs before
      // the title lookup, a root that is not a ConstraintLayout throws ClassCastException even
      // when profile_item_title is missing.
      ConstraintLayout profileItem = (ConstraintLayout) rootView;

      id = R.id.profile_item_title;
      MaterialTextView profileItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (profileItemTitle == null) {
        break missingId;
      }

      return new ProfileItemBinding3((ConstraintLayout) rootView, divider, profileItem,
          profileItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

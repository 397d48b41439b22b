/*
 * Binds a profile row whose root is a ConstraintLayout, holding a divider and title and detail
 * text views. The container field is not looked up: it is the root itself, cast directly. So
 * container and getRoot return the same object. bind throws a NullPointerException naming the
 * first missing child id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class ProfileItemBinding4 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Refers to the same object as rootView. Changing it, for example its padding or click handling,
   * changes the row root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView profileItemDetail;

  @NonNull
  public final MaterialTextView profileItemTitle;

  private ProfileItemBinding4(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView profileItemDetail,
      @NonNull MaterialTextView profileItemTitle) {
    this.rootView = rootView;
    this.divider = divider;
    this.container = container;
    this.profileItemDetail = profileItemDetail;
    this.profileItemTitle = profileItemTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileItemBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // Needs no lookup or null check because it is the root. The cast runs after the divider is
      // found but before the text views, so a non-ConstraintLayout root throws ClassCastException
      // before the remaining children are checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.profile_item_detail;
      MaterialTextView profileItemDetail = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileItemDetail == null) {
        break missingId;
      }

      id = R.id.profile_item_title;
      MaterialTextView profileItemTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileItemTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as container, because both fields
      // point at the row root.
      return new ProfileItemBinding4((ConstraintLayout) rootView, divider, container,
          profileItemDetail, profileItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

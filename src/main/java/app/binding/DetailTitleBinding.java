/*
 * Binds a ConstraintLayout root that exposes two required text children plus the root itself as
 * container. bind looks up the two children by id and throws a NullPointerException naming the
 * first one missing; otherwise it builds the instance from the root and both views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DetailTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView detail;

  /**
   * Refers to the same object as rootView, since bind fills both from its argument.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialTextView title;

  private DetailTitleBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView detail,
      @NonNull ConstraintLayout container, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.detail = detail;
    this.container = container;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.detail;
      MaterialTextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      // The root layout itself is also exposed as the container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast twice, here for rootView and earlier for container. Because the container
      // cast already ran, a root of another class fails with ClassCastException before title is
      // even searched.
      return new DetailTitleBinding((ConstraintLayout) rootView, detail, container, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the terms screen layout. bind looks up the required toolbar under the given root and wraps
 * both in an immutable binding, whose getRoot returns the root typed as ConstraintLayout.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

/**
 * Binding for the levelized billing terms and conditions screen.
 */
public final class LevelizedTermsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  private LevelizedTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LevelizedTermsBinding bind(@NonNull View rootView) {
    int id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    // A layout without that id fails at once, with the resource name in the message, instead of
    // returning a binding that holds a null toolbar.
    if (toolbar == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
    return new LevelizedTermsBinding((ConstraintLayout) rootView, toolbar);
  }
}

/*
 * Binds a registration screen whose root is a RelativeLayout containing a FragmentContainerView
 * and a MaterialToolbar. bind finds both by id and throws a NullPointerException naming the first
 * one missing. Otherwise it wraps them through the private constructor.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.seldenia.customerapp.R;

public final class RegistrationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FragmentContainerView registrationNavHostFragment;

  @NonNull
  public final MaterialToolbar toolbar;

  private RegistrationBinding(@NonNull RelativeLayout rootView,
      @NonNull FragmentContainerView registrationNavHostFragment,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.registrationNavHostFragment = registrationNavHostFragment;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.registration_nav_host_fragment;
      // The fragment container is held only as a view here. Which fragments it shows is not set up
      // in this class.
      FragmentContainerView registrationNavHostFragment =
          (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (registrationNavHostFragment == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casts the root to RelativeLayout only after both children are found. Any other root type
      // throws ClassCastException here.
      return new RegistrationBinding((RelativeLayout) rootView, registrationNavHostFragment,
          toolbar);
    }
    // The message names the first missing id. If the nav host is absent, the toolbar is never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds one ConstraintLayout-rooted row holding a title text and two divider views, and also
 * exposes the root itself as rootContainer. bind throws a NullPointerException naming the first of
 * the three looked-up ids it cannot find; the private constructor only stores what bind found.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class ProfileItemBinding2 implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final View bottomDivider;

@NonNull
public final View divider;

/**
 * Same object as the private rootView; both come from casting the root in bind.
 */
@NonNull
public final ConstraintLayout rootContainer;

@NonNull
public final MaterialTextView profileItemTitle;

private ProfileItemBinding2(@NonNull ConstraintLayout rootView, @NonNull View bottomDivider,
    @NonNull View divider, @NonNull ConstraintLayout rootContainer,
    @NonNull MaterialTextView profileItemTitle) {
  this.rootView = rootView;
  this.bottomDivider = bottomDivider;
  this.divider = divider;
  this.rootContainer = rootContainer;
  this.profileItemTitle = profileItemTitle;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Binds the required child views of {@code rootView}, throwing if any of them is missing.
 */
@NonNull
public static ProfileItemBinding2 bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.bottom_divider;
    View bottomDivider = ViewBindings.findChildViewById(rootView, id);
    if (bottomDivider == null) {
      break missingId;
    }

    id = R.id.divider;
    View divider = ViewBindings.findChildViewById(rootView, id);
    if (divider == null) {
      break missingId;
    }

    // Not looked up, because findChildViewById skips the root itself. This step sits between
    // lookups but cannot trigger the break; a root of another type throws ClassCastException here.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    id = R.id.profile_item_title;
    MaterialTextView profileItemTitle = ViewBindings.findChildViewById(rootView, id);
    if (profileItemTitle == null) {
      break missingId;
    }

    return new ProfileItemBinding2((ConstraintLayout) rootView, bottomDivider, divider,
        rootContainer, profileItemTitle);
  }
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

/*
 * Wraps a row whose root is a LinearLayoutCompat holding an icon and a text view. bind finds the
 * two by id and throws a NullPointerException naming whichever is missing first.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class RowItemBinding implements ViewBinding {
@NonNull
private final LinearLayoutCompat rootView;

@NonNull
public final AppCompatImageView newIcon;

@NonNull
public final MaterialTextView rowText;

private RowItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull AppCompatImageView newIcon,
    @NonNull MaterialTextView rowText) {
  this.rootView = rootView;
  this.newIcon = newIcon;
  this.rowText = rowText;
}

/**
 * Returns the same view given to bind, narrowed to LinearLayoutCompat.
 */
@Override
@NonNull
public LinearLayoutCompat getRoot() {
  return rootView;
}

/**
 * Binds the required child views of {@code rootView}, throwing if any of them is missing.
 */
@NonNull
public static RowItemBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.new_icon;
    AppCompatImageView newIcon = ViewBindings.findChildViewById(rootView, id);
    if (newIcon == null) {
      break missingId;
    }

    id = R.id.row_text;
    MaterialTextView rowText = ViewBindings.findChildViewById(rootView, id);
    if (rowText == null) {
      break missingId;
    }

    // The root is cast last, so a root that is not a LinearLayoutCompat is reported as a
    // ClassCastException rather than a missing view.
    return new RowItemBinding((LinearLayoutCompat) rootView, newIcon, rowText);
  }
  // If new_icon is missing, the break runs before id is reassigned. The message then names
  // new_icon even though row_text was never checked.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

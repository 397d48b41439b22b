/*
 * Gathers the icons, labels and guideline of a ConstraintLayout-rooted layout into final fields
 * behind a single bind call. bind walks ten ids in a fixed order. The first lookup that returns
 * null ends the walk and becomes a NullPointerException naming that id. Only when all ten are
 * found does it call the private constructor, which stores them unchanged for callers to read
 * directly.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class LocationOptionsBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatImageView back;

/**
 * A Guideline is a ConstraintLayout helper view; it still has to be present under the root for
 * bind to succeed.
 */
@NonNull
public final Guideline bottomBarGuideline;

@NonNull
public final AppCompatImageView centersIcon;

@NonNull
public final MaterialTextView centersLabel;

@NonNull
public final AppCompatImageView inStoreIcon;

@NonNull
public final MaterialTextView inStoreLabel;

@NonNull
public final AppCompatImageView infoIcon;

@NonNull
public final AppCompatImageView kioskIcon;

@NonNull
public final MaterialTextView kiosksLabel;

/**
 * Filled from R.id.payment_locations_label, not from an id matching the field name, so a
 * missing-view error for this field names payment_locations_label.
 */
@NonNull
public final MaterialTextView fenriFenLabel;

private LocationOptionsBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatImageView back, @NonNull Guideline bottomBarGuideline,
    @NonNull AppCompatImageView centersIcon, @NonNull MaterialTextView centersLabel,
    @NonNull AppCompatImageView inStoreIcon, @NonNull MaterialTextView inStoreLabel,
    @NonNull AppCompatImageView infoIcon, @NonNull AppCompatImageView kioskIcon,
    @NonNull MaterialTextView kiosksLabel, @NonNull MaterialTextView fenriFenLabel) {
  this.rootView = rootView;
  this.back = back;
  this.bottomBarGuideline = bottomBarGuideline;
  this.centersIcon = centersIcon;
  this.centersLabel = centersLabel;
  this.inStoreIcon = inStoreIcon;
  this.inStoreLabel = inStoreLabel;
  this.infoIcon = infoIcon;
  this.kioskIcon = kioskIcon;
  this.kiosksLabel = kiosksLabel;
  this.fenriFenLabel = fenriFenLabel;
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
public static LocationOptionsBinding bind(@NonNull View rootView) {
  // Assigned before each lookup so that, after a break, it still identifies the view that was not
  // found rather than one found earlier.
  int id;
  missingId: {
    id = R.id.back;
    AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
    if (back == null) {
      break missingId;
    }

    id = R.id.bottom_bar_guideline;
    Guideline bottomBarGuideline = ViewBindings.findChildViewById(rootView, id);
    if (bottomBarGuideline == null) {
      break missingId;
    }

    id = R.id.centers_icon;
    AppCompatImageView centersIcon = ViewBindings.findChildViewById(rootView, id);
    if (centersIcon == null) {
      break missingId;
    }

    id = R.id.centers_label;
    MaterialTextView centersLabel = ViewBindings.findChildViewById(rootView, id);
    if (centersLabel == null) {
      break missingId;
    }

    id = R.id.in_store_icon;
    AppCompatImageView inStoreIcon = ViewBindings.findChildViewById(rootView, id);
    if (inStoreIcon == null) {
      break missingId;
    }

    id = R.id.in_store_label;
    MaterialTextView inStoreLabel = ViewBindings.findChildViewById(rootView, id);
    if (inStoreLabel == null) {
      break missingId;
    }

    id = R.id.info_icon;
    AppCompatImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
    if (infoIcon == null) {
      break missingId;
    }

    id = R.id.kiosk_icon;
    AppCompatImageView kioskIcon = ViewBindings.findChildViewById(rootView, id);
    if (kioskIcon == null) {
      break missingId;
    }

    id = R.id.kiosks_label;
    MaterialTextView kiosksLabel = ViewBindings.findChildViewById(rootView, id);
    if (kiosksLabel == null) {
      break missingId;
    }

    // Last of the ten lookups. If it fails, the nine views already found are dropped and only this
    // id is reported.
    id = R.id.payment_locations_label;
    MaterialTextView fenriFenLabel = ViewBindings.findChildViewById(rootView, id);
    if (fenriFenLabel == null) {
      break missingId;
    }

    // The root is cast only here, after every lookup succeeds. A root of another type therefore
    // fails with ClassCastException instead of the missing-view message.
    return new LocationOptionsBinding((ConstraintLayout) rootView, back, bottomBarGuideline,
        centersIcon, centersLabel, inStoreIcon, inStoreLabel, infoIcon, kioskIcon, kiosksLabel,
        fenriFenLabel);
  }
  String missingId = rootView.getResources().getResourceName(id);
  // Callers must expect a NullPointerException, not a resource exception, when the layout lacks
  // one of these ids.
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

/*
 * Binds an outage details card whose root is a MaterialCardView. The card holds address,
 * reported-time and estimated-restoration-time text views, plus an outage icon and a close image.
 * bind checks five IDs in alphabetical order and throws an exception naming the first missing one.
 * getRoot comes after bind here, but it still implements ViewBinding's root accessor and returns
 * the card.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class OutageDetailsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView address;

  /**
   * An AppCompatImageView rather than a button; this class attaches no click listener, so any
   * closing behavior must be wired by the code that uses the binding.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final MaterialTextView estimatedRestorationTime;

  @NonNull
  public final AppCompatImageView outageIcon;

  @NonNull
  public final MaterialTextView outageReportedTime;

  private OutageDetailsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView address, @NonNull AppCompatImageView closeButton,
      @NonNull MaterialTextView estimatedRestorationTime,
      @NonNull AppCompatImageView outageIcon,
      @NonNull MaterialTextView outageReportedTime) {
    this.rootView = rootView;
    this.address = address;
    this.closeButton = closeButton;
    this.estimatedRestorationTime = estimatedRestorationTime;
    this.outageIcon = outageIcon;
    this.outageReportedTime = outageReportedTime;
  }

  @NonNull
  public static OutageDetailsBinding bind(@NonNull View rootView) {
    // The last ID tried; the code after the block reads it only when a lookup returned null.
    int id;
    missingId: {
      id = R.id.address;
      // If a view with this ID exists but is not a MaterialTextView, the generic lookup's implicit
      // cast throws ClassCastException instead of breaking out.
      MaterialTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.close_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.estimated_restoration_time;
      MaterialTextView estimatedRestorationTime = ViewBindings.findChildViewById(rootView, id);
      if (estimatedRestorationTime == null) {
        break missingId;
      }

      id = R.id.outage_icon;
      AppCompatImageView outageIcon = ViewBindings.findChildViewById(rootView, id);
      if (outageIcon == null) {
        break missingId;
      }

      id = R.id.outage_reported_time;
      MaterialTextView outageReportedTime = ViewBindings.findChildViewById(rootView, id);
      if (outageReportedTime == null) {
        break missingId;
      }

      // The root argument is itself the card, cast from View. A root of another class throws
      // ClassCastException here, after all five children were found.
      return new OutageDetailsBinding((MaterialCardView) rootView, address, closeButton,
          estimatedRestorationTime, outageIcon, outageReportedTime);
    }
    // getResourceName turns the failed ID into its resource name. For example, if only the close
    // image is missing, the message ends with the close_button entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Returns the card passed to bind. The covariant MaterialCardView return type still satisfies
   * ViewBinding.getRoot.
   */
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }
}

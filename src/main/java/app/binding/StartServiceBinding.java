/*
 * Wraps a layout with a ConstraintLayout root holding a title, a label and two buttons, one for
 * calling and one for opening a website. bind finds the four views by ID under the root in a fixed
 * order. It returns them together, or throws with the resource name of the first one absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class StartServiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton callButton;

  @NonNull
  public final MaterialButton openWebsiteButton;

  @NonNull
  public final MaterialTextView startServiceLabel;

  @NonNull
  public final MaterialTextView startServiceTitle;

  /**
   * Private, so bind is the only source of instances; it passes only views it has found, so every
   * public field is non-null.
   */
  private StartServiceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton callButton, @NonNull MaterialButton openWebsiteButton,
      @NonNull MaterialTextView startServiceLabel, @NonNull MaterialTextView startServiceTitle) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.openWebsiteButton = openWebsiteButton;
    this.startServiceLabel = startServiceLabel;
    this.startServiceTitle = startServiceTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartServiceBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // call_button is the same ID constant that PayByPhoneBinding looks up; each bind searches
      // only under its own root, so the two do not interfere.
      id = R.id.call_button;
      MaterialButton callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.open_website_button;
      MaterialButton openWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (openWebsiteButton == null) {
        break missingId;
      }

      id = R.id.start_service_label;
      MaterialTextView startServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (startServiceLabel == null) {
        break missingId;
      }

      id = R.id.start_service_title;
      MaterialTextView startServiceTitle = ViewBindings.findChildViewById(rootView, id);
      if (startServiceTitle == null) {
        break missingId;
      }

      // The cast happens after all four lookups; a root of another type throws ClassCastException
      // instead of returning.
      return new StartServiceBinding((ConstraintLayout) rootView, callButton, openWebsiteButton,
          startServiceLabel, startServiceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

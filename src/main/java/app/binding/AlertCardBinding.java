/*
 * Wraps an inflated alert card layout, whose root is itself a LinearLayoutCompat, and exposes its
 * body text, dismiss button and link as typed fields. bind is the only way to build one. It looks
 * up each child by resource ID under the given root, then either returns a binding holding all of
 * them or throws naming the first ID it could not find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class AlertCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView alertCardBody;

  /**
   * Same object as the private rootView, so getRoot() and this field return one view.
   */
  @NonNull
  public final LinearLayoutCompat alertCard;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final MaterialTextView link;

  private AlertCardBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView alertCardBody, @NonNull LinearLayoutCompat alertCard,
      @NonNull MaterialButton dismissButton, @NonNull MaterialTextView link) {
    this.rootView = rootView;
    this.alertCardBody = alertCardBody;
    this.alertCard = alertCard;
    this.dismissButton = dismissButton;
    this.link = link;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.alert_card_body;
      MaterialTextView alertCardBody = ViewBindings.findChildViewById(rootView, id);
      if (alertCardBody == null) {
        break missingId;
      }

      // The root is cast here, after the body lookup, so a missing body is reported before a wrong
      // root type would raise ClassCastException.
      LinearLayoutCompat alertCard = (LinearLayoutCompat) rootView;

      id = R.id.alert_card_dismiss_button;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.alert_card_link;
      MaterialTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      return new AlertCardBinding((LinearLayoutCompat) rootView, alertCardBody, alertCard,
          dismissButton, link);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

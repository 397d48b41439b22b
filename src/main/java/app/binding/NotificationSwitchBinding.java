/*
 * Wraps a layout whose only required child is a switch with id notification_switch, throwing a
 * NullPointerException that names that id when it is absent.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class NotificationSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchMaterial notificationSwitch;

  private NotificationSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchMaterial notificationSwitch) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSwitchBinding bind(@NonNull View rootView) {
    // With a single lookup there is no labeled block; the id is fixed, so the error text always
    // names notification_switch.
    int id = R.id.notification_switch;
    SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
    if (notificationSwitch == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast comes after the lookup, so a missing switch is reported before a wrong root type
    // would be.
    return new NotificationSwitchBinding((ConstraintLayout) rootView, notificationSwitch);
  }
}

/*
 * Binds a row layout holding an arrow icon, a text label and a switch. bind finds the three
 * children under the root, throws with the first missing id, and otherwise stores them with the
 * root in final fields.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class NotificationRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView navArrow;

  @NonNull
  public final MaterialTextView notificationLabel;

  /**
   * Uses the same id, notification_switch, as NotificationSwitchBinding, so a layout built for
   * this row also satisfies that binding; this one also requires nav_arrow and notification_label.
   */
  @NonNull
  public final SwitchMaterial notificationSwitch;

  private NotificationRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView navArrow, @NonNull MaterialTextView notificationLabel,
      @NonNull SwitchMaterial notificationSwitch) {
    this.rootView = rootView;
    this.navArrow = navArrow;
    this.notificationLabel = notificationLabel;
    this.notificationSwitch = notificationSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.nav_arrow;
      AppCompatImageView navArrow = ViewBindings.findChildViewById(rootView, id);
      if (navArrow == null) {
        break missingId;
      }

      id = R.id.notification_label;
      MaterialTextView notificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (notificationLabel == null) {
        break missingId;
      }

      id = R.id.notification_switch;
      SwitchMaterial notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      // The root itself is cast, not searched, so the row's top-level view must be a
      // ConstraintLayout or this line throws ClassCastException.
      return new NotificationRowBinding((ConstraintLayout) rootView, navArrow, notificationLabel,
          notificationSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

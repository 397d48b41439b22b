/*
 * Binds a service point switcher rooted at a ConstraintLayout, with a close image, a top divider,
 * a label, and a service point list. bind looks up four children and throws an exception at the
 * first missing one. The switcherLayout field is not looked up: it is the root itself, so it and
 * getRoot return the same object.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class ServicePointSwitcherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from close_dialog_button. topDivider and label also come from IDs that differ from their
   * field names, so search by ID when tracing them.
   */
  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final ConstraintLayout switcherLayout;

  @NonNull
  public final View topDivider;

  /**
   * A plain TextView, so bind accepts any TextView subclass under this ID.
   */
  @NonNull
  public final TextView label;

  @NonNull
  public final RecyclerView servicePointList;

  private ServicePointSwitcherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeButton, @NonNull ConstraintLayout switcherLayout,
      @NonNull View topDivider, @NonNull TextView label,
      @NonNull RecyclerView servicePointList) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.switcherLayout = switcherLayout;
    this.topDivider = topDivider;
    this.label = label;
    this.servicePointList = servicePointList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ServicePointSwitcherBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up. The switcherLayout step does not change it, because that step
    // does no lookup.
    int id;
    missingId: {
      id = R.id.close_dialog_button;
      AppCompatImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly. A root that is not a ConstraintLayout
      // fails with ClassCastException before the divider, label and list are checked.
      ConstraintLayout switcherLayout = (ConstraintLayout) rootView;

      id = R.id.service_point_switcher_top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      id = R.id.switch_service_point_label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.switcher_service_point_list;
      RecyclerView servicePointList = ViewBindings.findChildViewById(rootView, id);
      if (servicePointList == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter, so the first two layout
      // arguments are the same view.
      return new ServicePointSwitcherBinding((ConstraintLayout) rootView, closeButton,
          switcherLayout, topDivider, label, servicePointList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if only the list is missing, id holds R.id.switcher_service_point_list, and the
    // message names that entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

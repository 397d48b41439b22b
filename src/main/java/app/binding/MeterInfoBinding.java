/*
 * Binds a small ConstraintLayout with two required text labels, one for a meter id and one for a
 * service point. bind looks up both by id, in that order, and throws a NullPointerException naming
 * the first one missing. Otherwise it builds the binding through the private constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class MeterInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView meterIdLabel;

  @NonNull
  public final MaterialTextView servicePointLabel;

  private MeterInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView meterIdLabel, @NonNull MaterialTextView servicePointLabel) {
    this.rootView = rootView;
    this.meterIdLabel = meterIdLabel;
    this.servicePointLabel = servicePointLabel;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MeterInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.meter_id_label;
      MaterialTextView meterIdLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (meterIdLabel == null) {
        break missingId;
      }

      id = R.id.service_point_label;
      MaterialTextView servicePointLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (servicePointLabel == null) {
        break missingId;
      }

      // Reached only when both labels were found. The root must be a ConstraintLayout or this cast
      // throws.
      return new MeterInfoBinding((ConstraintLayout) rootView, meterIdLabel, servicePointLabel);
    }
    // If meter_id_label is missing, service_point_label is never looked up, so the message names
    // meter_id_label even when both are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds five required views of a service-address layout whose root is a ConstraintLayout; bind
 * finds each by id under the root and builds the instance only when all are present, throwing
 * otherwise.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class ServiceAddressBinding implements ViewBinding {
  /**
   * The root passed to bind, kept as a ConstraintLayout so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView addressLabel;

  @NonNull
  public final MaterialTextView serviceTypeInfo;

  @NonNull
  public final AppCompatImageView startStopServiceIcon;

  /**
   * Stored as a plain View, so any view type with this id is accepted.
   */
  @NonNull
  public final View switchAddressBackground;

  /**
   * Typed as MaterialTextView, so only text-view methods are available through this field.
   */
  @NonNull
  public final MaterialTextView switchAddressButton;

  /**
   * Private; each argument is copied once into the matching public final field.
   */
  private ServiceAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView addressLabel, @NonNull MaterialTextView serviceTypeInfo,
      @NonNull AppCompatImageView startStopServiceIcon, @NonNull View switchAddressBackground,
      @NonNull MaterialTextView switchAddressButton) {
    this.rootView = rootView;
    this.addressLabel = addressLabel;
    this.serviceTypeInfo = serviceTypeInfo;
    this.startStopServiceIcon = startStopServiceIcon;
    this.switchAddressBackground = switchAddressBackground;
    this.switchAddressButton = switchAddressButton;
  }

  /**
   * Returns the root handed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Throws NullPointerException for the first missing id, or ClassCastException if the root is not
   * a ConstraintLayout after all five views are found.
   */
  @NonNull
  public static ServiceAddressBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id names, so a missing address_label is reported
      // ahead of a missing switch_address_button.
      id = R.id.address_label;
      MaterialTextView addressLabel = ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.service_type_info;
      MaterialTextView serviceTypeInfo = ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeInfo == null) {
        break missingId;
      }

      id = R.id.start_stop_service_icon;
      AppCompatImageView startStopServiceIcon = ViewBindings.findChildViewById(rootView, id);
      if (startStopServiceIcon == null) {
        break missingId;
      }

      id = R.id.switch_address_background;
      View switchAddressBackground = ViewBindings.findChildViewById(rootView, id);
      if (switchAddressBackground == null) {
        break missingId;
      }

      id = R.id.switch_address_button;
      MaterialTextView switchAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (switchAddressButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Three arguments are MaterialTextViews,
      // so their order must match the constructor's or text ends up in the wrong view.
      return new ServiceAddressBinding((ConstraintLayout) rootView, addressLabel, serviceTypeInfo,
          startStopServiceIcon, switchAddressBackground, switchAddressButton);
    }
    // getResourceName resolves the numeric id into its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted layout that carries two parallel sets of address, icon, subtitle
 * and type-info views, each set paired with a ConstraintLayout Group. It also holds a toolbar, a
 * close button, two confirmation-email texts and one extra title in the stop set. bind checks all
 * fifteen ids in order below the root and throws a NullPointerException naming the first one not
 * found. No nested bindings are involved, so every field is a view found directly. The private
 * constructor stores them, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class ServiceSuccessBinding implements ViewBinding {
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final MaterialButton closeButton;

@NonNull
public final MaterialTextView confirmationEmail;

@NonNull
public final MaterialTextView confirmationEmailInfoLabel;

@NonNull
public final MaterialTextView startServiceAddress;

@NonNull
public final AppCompatImageView startServiceIcon;

@NonNull
public final MaterialTextView startServiceSubtitle;

@NonNull
public final MaterialTextView startServiceTypeInfo;

/**
 * A Group is a ConstraintLayout helper view; like any other child, it must exist under the root
 * for bind to succeed.
 */
@NonNull
public final Group startSuccessGroup;

@NonNull
public final MaterialTextView stopServiceAddress;

@NonNull
public final AppCompatImageView stopServiceIcon;

@NonNull
public final MaterialTextView stopServiceSubtitle;

/**
 * The stop set has this title view with no start counterpart, so the two sets are not symmetric.
 * Code that handles both sets alike must treat this field on its own.
 */
@NonNull
public final MaterialTextView stopServiceSuccessTitle;

@NonNull
public final MaterialTextView stopServiceTypeInfo;

@NonNull
public final Group stopSuccessGroup;

@NonNull
public final MaterialToolbar toolbar;

private ServiceSuccessBinding(@NonNull ConstraintLayout rootView,
    @NonNull MaterialButton closeButton, @NonNull MaterialTextView confirmationEmail,
    @NonNull MaterialTextView confirmationEmailInfoLabel,
    @NonNull MaterialTextView startServiceAddress, @NonNull AppCompatImageView startServiceIcon,
    @NonNull MaterialTextView startServiceSubtitle,
    @NonNull MaterialTextView startServiceTypeInfo, @NonNull Group startSuccessGroup,
    @NonNull MaterialTextView stopServiceAddress, @NonNull AppCompatImageView stopServiceIcon,
    @NonNull MaterialTextView stopServiceSubtitle,
    @NonNull MaterialTextView stopServiceSuccessTitle,
    @NonNull MaterialTextView stopServiceTypeInfo, @NonNull Group stopSuccessGroup,
    @NonNull MaterialToolbar toolbar) {
  this.rootView = rootView;
  this.closeButton = closeButton;
  this.confirmationEmail = confirmationEmail;
  this.confirmationEmailInfoLabel = confirmationEmailInfoLabel;
  this.startServiceAddress = startServiceAddress;
  this.startServiceIcon = startServiceIcon;
  this.startServiceSubtitle = startServiceSubtitle;
  this.startServiceTypeInfo = startServiceTypeInfo;
  this.startSuccessGroup = startSuccessGroup;
  this.stopServiceAddress = stopServiceAddress;
  this.stopServiceIcon = stopServiceIcon;
  this.stopServiceSubtitle = stopServiceSubtitle;
  this.stopServiceSuccessTitle = stopServiceSuccessTitle;
  this.stopServiceTypeInfo = stopServiceTypeInfo;
  this.stopSuccessGroup = stopSuccessGroup;
  this.toolbar = toolbar;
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
public static ServiceSuccessBinding bind(@NonNull View rootView) {
  // Shared by all fifteen lookups and overwritten before each one. For example, a missing
  // stop_success_group leaves id at R.id.stop_success_group, even though thirteen earlier views
  // were found and the toolbar was never checked.
  int id;
  missingId: {
    id = R.id.close_button;
    MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
    if (closeButton == null) {
      break missingId;
    }

    id = R.id.confirmation_email;
    MaterialTextView confirmationEmail = ViewBindings.findChildViewById(rootView, id);
    if (confirmationEmail == null) {
      break missingId;
    }

    id = R.id.confirmation_email_info_label;
    MaterialTextView confirmationEmailInfoLabel = ViewBindings.findChildViewById(rootView, id);
    if (confirmationEmailInfoLabel == null) {
      break missingId;
    }

    id = R.id.start_service_address;
    MaterialTextView startServiceAddress = ViewBindings.findChildViewById(rootView, id);
    if (startServiceAddress == null) {
      break missingId;
    }

    id = R.id.start_service_icon;
    AppCompatImageView startServiceIcon = ViewBindings.findChildViewById(rootView, id);
    if (startServiceIcon == null) {
      break missingId;
    }

    id = R.id.start_service_subtitle;
    MaterialTextView startServiceSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (startServiceSubtitle == null) {
      break missingId;
    }

    id = R.id.start_service_type_info;
    MaterialTextView startServiceTypeInfo = ViewBindings.findChildViewById(rootView, id);
    if (startServiceTypeInfo == null) {
      break missingId;
    }

    // findChildViewById returns a generic type, so the assignment casts the found view to Group. A
    // view of another type with this id raises ClassCastException here rather than the
    // missing-view message.
    id = R.id.start_success_group;
    Group startSuccessGroup = ViewBindings.findChildViewById(rootView, id);
    if (startSuccessGroup == null) {
      break missingId;
    }

    id = R.id.stop_service_address;
    MaterialTextView stopServiceAddress = ViewBindings.findChildViewById(rootView, id);
    if (stopServiceAddress == null) {
      break missingId;
    }

    id = R.id.stop_service_icon;
    AppCompatImageView stopServiceIcon = ViewBindings.findChildViewById(rootView, id);
    if (stopServiceIcon == null) {
      break missingId;
    }

    id = R.id.stop_service_subtitle;
    MaterialTextView stopServiceSubtitle = ViewBindings.findChildViewById(rootView, id);
    if (stopServiceSubtitle == null) {
      break missingId;
    }

    id = R.id.stop_service_success_title;
    MaterialTextView stopServiceSuccessTitle = ViewBindings.findChildViewById(rootView, id);
    if (stopServiceSuccessTitle == null) {
      break missingId;
    }

    id = R.id.stop_service_type_info;
    MaterialTextView stopServiceTypeInfo = ViewBindings.findChildViewById(rootView, id);
    if (stopServiceTypeInfo == null) {
      break missingId;
    }

    // Second Group lookup; it mirrors start_success_group and fails the same way if absent or of
    // the wrong type.
    id = R.id.stop_success_group;
    Group stopSuccessGroup = ViewBindings.findChildViewById(rootView, id);
    if (stopSuccessGroup == null) {
      break missingId;
    }

    // Final lookup. Reaching it means all fourteen earlier ids resolved.
    id = R.id.toolbar;
    MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
    if (toolbar == null) {
      break missingId;
    }

    // The root cast happens only here, after all fifteen lookups. The arguments follow the field
    // order, with the start set before the stop set, matching the constructor's parameter list
    // position by position.
    return new ServiceSuccessBinding((ConstraintLayout) rootView, closeButton, confirmationEmail,
        confirmationEmailInfoLabel, startServiceAddress, startServiceIcon, startServiceSubtitle,
        startServiceTypeInfo, startSuccessGroup, stopServiceAddress, stopServiceIcon,
        stopServiceSubtitle, stopServiceSuccessTitle, stopServiceTypeInfo, stopSuccessGroup,
        toolbar);
  }
  // getResourceName gives the package:type/entry form, so a missing toolbar is reported ending in
  // id/toolbar.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

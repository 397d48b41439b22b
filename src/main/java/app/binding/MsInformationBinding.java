/*
 * Holds typed references to a screen with header and body text, a prepay block (background view,
 * label and call button), three buttons for start, stop and transfer, and a toolbar. bind resolves
 * nine children in id order and leaves through the labeled block at the first null. Otherwise it
 * builds the instance with one constructor call.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class MsInformationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView msInformationBody;

  @NonNull
  public final MaterialTextView msInformationHeader;

  /**
   * Each of the four MaterialButton fields is a separate child with its own id; bind only finds
   * them and attaches no listeners or state.
   */
  @NonNull
  public final MaterialButton prepayCallButton;

  /**
   * Declared as a plain View because only its presence is required; a view of any type with this
   * id passes the lookup.
   */
  @NonNull
  public final View prepayInfoBoxBackground;

  @NonNull
  public final MaterialTextView prepayInfoLabel;

  @NonNull
  public final MaterialButton startServiceButton;

  @NonNull
  public final MaterialButton stopServiceButton;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialButton transferServiceButton;

  private MsInformationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView msInformationBody, @NonNull MaterialTextView msInformationHeader,
      @NonNull MaterialButton prepayCallButton, @NonNull View prepayInfoBoxBackground,
      @NonNull MaterialTextView prepayInfoLabel, @NonNull MaterialButton startServiceButton,
      @NonNull MaterialButton stopServiceButton, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialButton transferServiceButton) {
    this.rootView = rootView;
    this.msInformationBody = msInformationBody;
    this.msInformationHeader = msInformationHeader;
    this.prepayCallButton = prepayCallButton;
    this.prepayInfoBoxBackground = prepayInfoBoxBackground;
    this.prepayInfoLabel = prepayInfoLabel;
    this.startServiceButton = startServiceButton;
    this.stopServiceButton = stopServiceButton;
    this.toolbar = toolbar;
    this.transferServiceButton = transferServiceButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MsInformationBinding bind(@NonNull View rootView) {
    // Lookups follow id order, so toolbar is checked before transfer_service_button; if both are
    // missing, the toolbar is the one reported.
    int id;
    missingId: {
      id = R.id.ms_information_body;
      MaterialTextView msInformationBody = ViewBindings.findChildViewById(rootView, id);
      if (msInformationBody == null) {
        break missingId;
      }

      id = R.id.ms_information_header;
      MaterialTextView msInformationHeader = ViewBindings.findChildViewById(rootView, id);
      if (msInformationHeader == null) {
        break missingId;
      }

      id = R.id.prepay_call_button;
      MaterialButton prepayCallButton = ViewBindings.findChildViewById(rootView, id);
      if (prepayCallButton == null) {
        break missingId;
      }

      id = R.id.prepay_info_box_background;
      View prepayInfoBoxBackground = ViewBindings.findChildViewById(rootView, id);
      if (prepayInfoBoxBackground == null) {
        break missingId;
      }

      id = R.id.prepay_info_label;
      MaterialTextView prepayInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (prepayInfoLabel == null) {
        break missingId;
      }

      id = R.id.start_service_button;
      MaterialButton startServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (startServiceButton == null) {
        break missingId;
      }

      id = R.id.stop_service_button;
      MaterialButton stopServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (stopServiceButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.transfer_service_button;
      MaterialButton transferServiceButton = ViewBindings.findChildViewById(rootView, id);
      if (transferServiceButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; it is cast only here, after all nine children were
      // found.
      return new MsInformationBinding((ConstraintLayout) rootView, msInformationBody,
          msInformationHeader, prepayCallButton, prepayInfoBoxBackground, prepayInfoLabel,
          startServiceButton, stopServiceButton, toolbar, transferServiceButton);
    }
    // getResourceName turns the id from the failed step into its full resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

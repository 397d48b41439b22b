/*
 * Binds a ConstraintLayout screen with a toolbar, a payment-program label and background, an
 * overlay view, and two nested sections. The notification_toggles view is wrapped in a
 * RecyclerListBinding and the progress_bar view in a ProgressBarBinding. bind walks the ids
 * alphabetically and hands each nested view to its own bind as soon as it is found. It builds the
 * object only once all six lookups succeed, and otherwise throws a NullPointerException naming the
 * first absent id.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingOverlayBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A plain View, so any view class under loading_overlay is accepted.
   */
  public final View loadingOverlay;

  /**
   * Holds the nested binding; the list itself is reached through its recyclerView field.
   */
  public final RecyclerListBinding notificationToggles;

  public final View paymentProgramBackground;

  public final MaterialTextView paymentProgramLabel;

  public final ProgressBarBinding progressBar;

  public final MaterialToolbar toolbar;

  private LoadingOverlayBinding(ConstraintLayout rootView, View loadingOverlay,
      RecyclerListBinding notificationToggles, View paymentProgramBackground,
      MaterialTextView paymentProgramLabel, ProgressBarBinding progressBar,
      MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.notificationToggles = notificationToggles;
    this.paymentProgramBackground = paymentProgramBackground;
    this.paymentProgramLabel = paymentProgramLabel;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Nested binds run as soon as their view is found, so an exception from one of them leaves this
   * method before the later ids are checked.
   */
  public static LoadingOverlayBinding bind(View rootView) {
    int id;
    // Any missing view leaves the block with its id still set.
    missingId: {
      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.notification_toggles;
      View notificationToggles = ViewBindings.findChildViewById(rootView, id);
      if (notificationToggles == null) {
        break missingId;
      }
      // RecyclerListBinding.bind casts the view to RecyclerView, so a view of another class under
      // notification_toggles throws ClassCastException here, not the missing-view message.
      RecyclerListBinding notificationTogglesBinding = RecyclerListBinding.bind(notificationToggles);

      id = R.id.payment_program_background;
      View paymentProgramBackground = ViewBindings.findChildViewById(rootView, id);
      if (paymentProgramBackground == null) {
        break missingId;
      }

      id = R.id.payment_program_label;
      MaterialTextView paymentProgramLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentProgramLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Any exception from ProgressBarBinding.bind propagates unchanged, and payment_program ids
      // already passed are simply dropped.
      ProgressBarBinding progressBarBinding = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens last, after every child lookup and both nested
      // binds.
      return new LoadingOverlayBinding((ConstraintLayout) rootView, loadingOverlay,
          notificationTogglesBinding, paymentProgramBackground, paymentProgramLabel,
          progressBarBinding, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

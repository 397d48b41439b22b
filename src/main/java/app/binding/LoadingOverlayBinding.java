package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import a2.a_2;
import a2.b_2;

/**
 * Holds the views of a layout with a ConstraintLayout root, two of whose children are wrapped in
 * their own nested bindings.
 */
public final class LoadingOverlayBinding implements a_2 {
  private final ConstraintLayout rootView;

  public final View loadingOverlay;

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

  /**
   * Binds six children in order; the first absent id ends the block and is named in the thrown
   * error.
   */
  public static LoadingOverlayBinding bind(View rootView) {
    int id;
    // Any missing view leaves the block with its id still set.
    missingId: {
      id = R.id.loading_overlay;
      View loadingOverlay = b_2.a(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.notification_toggles;
      View notificationToggles = b_2.a(rootView, id);
      if (notificationToggles == null) {
        break missingId;
      }
      // The nested list binding is built at once, before the later lookups, so a wrong root type
      // here fails before later ids are checked.
      RecyclerListBinding notificationTogglesBinding = RecyclerListBinding.bind(notificationToggles);

      id = R.id.payment_program_background;
      View paymentProgramBackground = b_2.a(rootView, id);
      if (paymentProgramBackground == null) {
        break missingId;
      }

      id = R.id.payment_program_label;
      MaterialTextView paymentProgramLabel = (MaterialTextView) b_2.a(rootView, id);
      if (paymentProgramLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = b_2.a(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // ProgressBarBinding.bind receives the child that was just checked for null, so it never
      // gets a null view from this method.
      ProgressBarBinding progressBarBinding = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) b_2.a(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a ConstraintLayout for this
      // cast to hold.
      return new LoadingOverlayBinding((ConstraintLayout) rootView, loadingOverlay,
          notificationTogglesBinding, paymentProgramBackground, paymentProgramLabel,
          progressBarBinding, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

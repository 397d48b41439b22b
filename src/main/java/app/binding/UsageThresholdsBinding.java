/*
 * Binds a usage thresholds screen rooted in a ConstraintLayout. It holds a loading overlay, a
 * toolbar, a background view, a button, a label and a ConstraintLayout Group, plus two included
 * layouts wrapped as sub-bindings: notificationToggles and progressBar. bind checks eight ids in
 * order. It either returns a binding with every field set or throws a NullPointerException naming
 * the first missing id. getRoot returns the view passed to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class UsageThresholdsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View; any type-specific use needs a cast by the caller.
   */
  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final RecyclerListBinding notificationToggles;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final View usageThresholdsBackground;

  @NonNull
  public final MaterialButton usageThresholdsButton;

  @NonNull
  public final MaterialTextView usageThresholdsLabel;

  /**
   * A ConstraintLayout Group helper; it is found by id like any other child and stored as is.
   */
  @NonNull
  public final Group usageThresholdsViewGroup;

  private UsageThresholdsBinding(@NonNull ConstraintLayout rootView, @NonNull View loadingOverlay,
      @NonNull RecyclerListBinding notificationToggles, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialToolbar toolbar, @NonNull View usageThresholdsBackground,
      @NonNull MaterialButton usageThresholdsButton, @NonNull MaterialTextView usageThresholdsLabel,
      @NonNull Group usageThresholdsViewGroup) {
    this.rootView = rootView;
    this.loadingOverlay = loadingOverlay;
    this.notificationToggles = notificationToggles;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.usageThresholdsBackground = usageThresholdsBackground;
    this.usageThresholdsButton = usageThresholdsButton;
    this.usageThresholdsLabel = usageThresholdsLabel;
    this.usageThresholdsViewGroup = usageThresholdsViewGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The order below fixes which id is reported when several are missing. For example, if both
   * toolbar and usage_thresholds_view_group are absent, the block breaks at toolbar and only
   * R.id.toolbar appears in the message.
   */
  @NonNull
  public static UsageThresholdsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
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
      // The nested bind runs before progress_bar and the later ids are checked, so an exception
      // from it ends the method first.
      RecyclerListBinding binding_notificationToggles = RecyclerListBinding.bind(notificationToggles);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Built before the toolbar lookup; any failure inside this sub-binding surfaces ahead of the
      // remaining checks.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usage_thresholds_background;
      View usageThresholdsBackground = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsBackground == null) {
        break missingId;
      }

      id = R.id.usage_thresholds_button;
      MaterialButton usageThresholdsButton = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsButton == null) {
        break missingId;
      }

      id = R.id.usage_thresholds_label;
      MaterialTextView usageThresholdsLabel = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsLabel == null) {
        break missingId;
      }

      // The group is looked up last, so it is reported only when every earlier view was found.
      id = R.id.usage_thresholds_view_group;
      Group usageThresholdsViewGroup = ViewBindings.findChildViewById(rootView, id);
      if (usageThresholdsViewGroup == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eight lookups succeed; another root
      // type throws ClassCastException here.
      return new UsageThresholdsBinding((ConstraintLayout) rootView, loadingOverlay,
          binding_notificationToggles, binding_progressBar, toolbar, usageThresholdsBackground,
          usageThresholdsButton, usageThresholdsLabel, usageThresholdsViewGroup);
    }
    // getResourceName gives the package:type/entry name of the missing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

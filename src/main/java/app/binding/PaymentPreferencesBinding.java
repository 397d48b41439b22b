/*
 * Wraps a preferences screen with a ConstraintLayout root holding three labelled SwitchCompat
 * toggles, a next button, a toolbar and an included progress bar. bind looks up nine IDs in
 * alphabetical order, exits the labelled block at the first one missing, and reports that ID by
 * resource name. The progress_bar entry is found as a plain View and wrapped by
 * ProgressBarBinding.bind, so the returned binding exposes a nested binding for it. The root is
 * cast and the binding built only when every step succeeds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class PaymentPreferencesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView levelizedLabel;

  /**
   * Each switch has its own label field, held as a separate view; both must exist for bind to
   * succeed.
   */
  @NonNull
  public final SwitchCompat levelizedSwitch;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialTextView paperlessLabel;

  @NonNull
  public final SwitchCompat paperlessSwitch;

  /**
   * A nested binding, not a view: the included progress bar is bound by its own class and stored
   * whole here.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialTextView roundLabel;

  @NonNull
  public final SwitchCompat roundSwitch;

  @NonNull
  public final MaterialToolbar toolbar;

  private PaymentPreferencesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView levelizedLabel, @NonNull SwitchCompat levelizedSwitch,
      @NonNull MaterialButton nextButton, @NonNull MaterialTextView paperlessLabel,
      @NonNull SwitchCompat paperlessSwitch, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialTextView roundLabel, @NonNull SwitchCompat roundSwitch,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.levelizedLabel = levelizedLabel;
    this.levelizedSwitch = levelizedSwitch;
    this.nextButton = nextButton;
    this.paperlessLabel = paperlessLabel;
    this.paperlessSwitch = paperlessSwitch;
    this.progressBar = progressBar;
    this.roundLabel = roundLabel;
    this.roundSwitch = roundSwitch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentPreferencesBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      id = R.id.levelized_label;
      MaterialTextView levelizedLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelizedLabel == null) {
        break missingId;
      }

      id = R.id.levelized_switch;
      SwitchCompat levelizedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (levelizedSwitch == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.paperless_label;
      MaterialTextView paperlessLabel = ViewBindings.findChildViewById(rootView, id);
      if (paperlessLabel == null) {
        break missingId;
      }

      id = R.id.paperless_switch;
      SwitchCompat paperlessSwitch = ViewBindings.findChildViewById(rootView, id);
      if (paperlessSwitch == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Found as a generic View, since only the nested bind needs it; any View type with this ID
      // passes this check.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs between paperless_switch and round_label, so it handles the included view before the
      // round switch and toolbar are checked.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.round_label;
      MaterialTextView roundLabel = ViewBindings.findChildViewById(rootView, id);
      if (roundLabel == null) {
        break missingId;
      }

      id = R.id.round_switch;
      SwitchCompat roundSwitch = ViewBindings.findChildViewById(rootView, id);
      if (roundSwitch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, with the nested binding passed in place of
      // the raw progress bar view.
      return new PaymentPreferencesBinding((ConstraintLayout) rootView, levelizedLabel,
          levelizedSwitch, nextButton, paperlessLabel, paperlessSwitch, binding_progressBar,
          roundLabel, roundSwitch, toolbar);
    }
    // For example, a layout lacking both round_switch and toolbar reports round_switch, because it
    // is checked first and the block is left at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

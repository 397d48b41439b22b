/*
 * Binds a ConstraintLayout root to a button, a label and a nested progress-bar layout. bind finds
 * the two plain views by ID, then finds the progress bar's root view and hands it to
 * ProgressBarBinding.bind. The result is stored as a nested binding rather than a view. A missing
 * ID among the three ends the search with a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FinishRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton finishRegistrationButton;

  @NonNull
  public final MaterialTextView finishRegistrationLabel;

  /**
   * Holds the nested binding built from the progress_bar view, not the view itself; reach the
   * inner views through this object.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  private FinishRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton finishRegistrationButton,
      @NonNull MaterialTextView finishRegistrationLabel, @NonNull ProgressBarBinding progressBar) {
    this.rootView = rootView;
    this.finishRegistrationButton = finishRegistrationButton;
    this.finishRegistrationLabel = finishRegistrationLabel;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FinishRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.finish_registration_button;
      MaterialButton finishRegistrationButton = ViewBindings.findChildViewById(rootView, id);
      if (finishRegistrationButton == null) {
        break missingId;
      }

      id = R.id.finish_registration_label;
      MaterialTextView finishRegistrationLabel = ViewBindings.findChildViewById(rootView, id);
      if (finishRegistrationLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Typed as plain View because it is only passed on to ProgressBarBinding.bind as that
      // binding's root.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Reached only when the progress_bar view exists. Anything that call throws is not caught by
      // the missingId block and leaves this method unchanged.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      return new FinishRegistrationBinding((ConstraintLayout) rootView, finishRegistrationButton,
          finishRegistrationLabel, binding_progressBar);
    }
    // Uses the last ID assigned before the break, so the message names whichever of the three
    // lookups failed first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

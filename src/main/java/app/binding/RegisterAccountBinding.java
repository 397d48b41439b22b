/*
 * Binds an account registration screen rooted at a RelativeLayout. The screen has a title, a
 * submit button, and two included layouts, wrapped as AccountFormBinding and ProgressBarBinding.
 * bind looks them up in the order fields, progress bar, title, button, binding each included
 * layout as soon as it is found. It throws an exception naming the first ID that has no view.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class RegisterAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * A nested binding for the included fields layout. The form's inputs are reached through it, not
   * through this class.
   */
  @NonNull
  public final AccountFormBinding fields;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialTextView registerAccountTitle;

  @NonNull
  public final MaterialButton submitPasswordButton;

  private RegisterAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull AccountFormBinding fields, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialTextView registerAccountTitle,
      @NonNull MaterialButton submitPasswordButton) {
    this.rootView = rootView;
    this.fields = fields;
    this.progressBar = progressBar;
    this.registerAccountTitle = registerAccountTitle;
    this.submitPasswordButton = submitPasswordButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterAccountBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.fields;
      View fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }
      // Runs before the progress bar lookup. An exception from AccountFormBinding.bind propagates
      // from here, and this method's own missing-ID message is never built.
      AccountFormBinding binding_fields = AccountFormBinding.bind(fields);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Like the form, the progress bar is stored as its binding, not as the bare View found under
      // this ID.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.register_account_title;
      MaterialTextView registerAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (registerAccountTitle == null) {
        break missingId;
      }

      id = R.id.submit_password_button;
      MaterialButton submitPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (submitPasswordButton == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a root of another class fails
      // here with ClassCastException.
      return new RegisterAccountBinding((RelativeLayout) rootView, binding_fields,
          binding_progressBar, registerAccountTitle, submitPasswordButton);
    }
    // For example, if only the submit button is missing, id holds R.id.submit_password_button, and
    // the message ends with that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RelativeLayout-rooted view tree to final fields for its required children, one of which
 * is a nested ProgressBarBinding built from the view found under the progress_bar id. bind
 * searches each id in turn and returns a populated instance when all are present. Otherwise it
 * throws a NullPointerException naming the first absent id. getRoot returns the root passed to
 * bind, typed as RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConfirmUsernameBinding implements ViewBinding {
  /**
   * Typed RelativeLayout, so bind casts its argument to that class and getRoot returns it with
   * that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText confirmUsernameEditText;

  @NonNull
  public final MaterialTextView confirmUsernameLabel;

  @NonNull
  public final TextInputLayout confirmUsernameLayout;

  @NonNull
  public final MaterialTextView pleaseSelectUsernameLabel;

  /**
   * Holds the nested binding produced by ProgressBarBinding.bind, not the raw progress_bar view.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton submitPasswordButton;

  @NonNull
  public final TextInputEditText usernameEditText;

  @NonNull
  public final TextInputLayout usernameLayout;

  private ConfirmUsernameBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText confirmUsernameEditText,
      @NonNull MaterialTextView confirmUsernameLabel,
      @NonNull TextInputLayout confirmUsernameLayout,
      @NonNull MaterialTextView pleaseSelectUsernameLabel, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialButton submitPasswordButton, @NonNull TextInputEditText usernameEditText,
      @NonNull TextInputLayout usernameLayout) {
    this.rootView = rootView;
    this.confirmUsernameEditText = confirmUsernameEditText;
    this.confirmUsernameLabel = confirmUsernameLabel;
    this.confirmUsernameLayout = confirmUsernameLayout;
    this.pleaseSelectUsernameLabel = pleaseSelectUsernameLabel;
    this.progressBar = progressBar;
    this.submitPasswordButton = submitPasswordButton;
    this.usernameEditText = usernameEditText;
    this.usernameLayout = usernameLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmUsernameBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out here to the throw below, with id left at the failing id. Views
    // found earlier are dropped and later ids are never looked up.
    missingId: {
      id = R.id.confirm_username_edit_text;
      TextInputEditText confirmUsernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmUsernameEditText == null) {
        break missingId;
      }

      id = R.id.confirm_username_label;
      MaterialTextView confirmUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmUsernameLabel == null) {
        break missingId;
      }

      id = R.id.confirm_username_layout;
      TextInputLayout confirmUsernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmUsernameLayout == null) {
        break missingId;
      }

      id = R.id.please_select_username_label;
      MaterialTextView pleaseSelectUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (pleaseSelectUsernameLabel == null) {
        break missingId;
      }

      // Checked for null as a plain View before the nested bind, so a missing progress_bar is
      // reported by this class's message with this id.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.submit_password_button;
      MaterialButton submitPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (submitPasswordButton == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      TextInputEditText usernameEditText = ViewBindings.findChildViewById(rootView, id);
      if (usernameEditText == null) {
        break missingId;
      }

      id = R.id.username_layout;
      TextInputLayout usernameLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameLayout == null) {
        break missingId;
      }

      // The RelativeLayout cast is applied last, so a root of another class throws
      // ClassCastException here even when every child was found.
      return new ConfirmUsernameBinding((RelativeLayout) rootView, confirmUsernameEditText,
          confirmUsernameLabel, confirmUsernameLayout, pleaseSelectUsernameLabel,
          binding_progressBar, submitPasswordButton, usernameEditText, usernameLayout);
    }
    // Example: without username_layout, the last lookup breaks out with id still holding that id.
    // Its full resource name, ending in id/username_layout, is appended below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds an account registration screen whose root is a RelativeLayout. It holds a title text, a
 * submit button and two included layouts wrapped as sub-bindings: AccountFormBinding for fields
 * and ProgressBarBinding for progressBar. There is no toolbar here. bind resolves the four ids in
 * order and throws on the first one missing.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class RegisterAccountBinding2 implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Sub-binding built by AccountFormBinding.bind from the view with id R.id.fields; form views are
   * reached through it.
   */
  @NonNull
  public final AccountFormBinding fields;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialTextView registerAccountTitle;

  @NonNull
  public final MaterialButton submitPasswordButton;

  private RegisterAccountBinding2(@NonNull RelativeLayout rootView,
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
  public static RegisterAccountBinding2 bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.fields;
      View fields = ViewBindings.findChildViewById(rootView, id);
      if (fields == null) {
        break missingId;
      }
      // Runs before the progress bar, title and button lookups, so an exception from the nested
      // bind ends this method before those ids are checked.
      AccountFormBinding binding_fields = AccountFormBinding.bind(fields);

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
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

      // The cast to RelativeLayout runs last; a root of another type throws ClassCastException
      // after every child was found.
      return new RegisterAccountBinding2((RelativeLayout) rootView, binding_fields,
          binding_progressBar, registerAccountTitle, submitPasswordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout screen made of a toolbar and two nested sections. The progress_bar view
 * becomes a ProgressBarBinding and the update_password_body view becomes a PasswordChangeBinding.
 * bind resolves the three ids in alphabetical order and binds each nested view immediately after
 * finding it. It builds the object only when all three are present, and otherwise throws a
 * NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UpdatePasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ProgressBarBinding progressBar;

  public final MaterialToolbar toolbar;

  /**
   * Holds the nested binding for the body view, not the view itself.
   */
  public final PasswordChangeBinding updatePasswordBody;

  private UpdatePasswordBinding(ConstraintLayout rootView, ProgressBarBinding progressBar,
      MaterialToolbar toolbar, PasswordChangeBinding updatePasswordBody) {
    this.rootView = rootView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.updatePasswordBody = updatePasswordBody;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * progress_bar is found and bound before toolbar is searched, so an exception from
   * ProgressBarBinding.bind surfaces even when toolbar is also missing. If only
   * update_password_body is absent, id holds R.id.update_password_body at the break, and that name
   * appears in the message.
   */
  public static UpdatePasswordBinding bind(View rootView) {
    int id;
    // Any missing view leaves the block with its id still set.
    missingId: {
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding progressBarBinding = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.update_password_body;
      View updatePasswordBody = ViewBindings.findChildViewById(rootView, id);
      if (updatePasswordBody == null) {
        break missingId;
      }
      PasswordChangeBinding passwordChangeBinding = PasswordChangeBinding.bind(updatePasswordBody);

      // The root is cast to ConstraintLayout only after both nested binds succeed; a root of
      // another class throws ClassCastException here.
      return new UpdatePasswordBinding((ConstraintLayout) rootView, progressBarBinding, toolbar,
          passwordChangeBinding);
    }
    // Reached only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

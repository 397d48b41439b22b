/*
 * Binds a link-account screen rooted in a RelativeLayout: a title, an appcompat Toolbar, a submit
 * button and two included layouts, a progress bar and a verification input form, each wrapped in
 * its own nested binding. bind checks the IDs in order and throws a NullPointerException naming
 * the first one it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class LinkAccountBinding implements ViewBinding {
  private final RelativeLayout root;

  public final MaterialTextView linkAccountTitle;

  public final Toolbar linkAccountToolbar;

  public final ProgressBarBinding progressBar;

  /**
   * The same object as root: bind assigns the root view itself here, so rootLayout and getRoot()
   * refer to one view.
   */
  public final RelativeLayout rootLayout;

  public final MaterialButton submitButton;

  /**
   * A nested binding over the included verification_inputs layout; its fields reach the form's own
   * inputs.
   */
  public final AccountFormBinding verificationInputs;

  private LinkAccountBinding(RelativeLayout root,
      MaterialTextView linkAccountTitle, Toolbar linkAccountToolbar,
      ProgressBarBinding progressBar, RelativeLayout rootLayout,
      MaterialButton submitButton, AccountFormBinding verificationInputs) {
    this.root = root;
    this.linkAccountTitle = linkAccountTitle;
    this.linkAccountToolbar = linkAccountToolbar;
    this.progressBar = progressBar;
    this.rootLayout = rootLayout;
    this.submitButton = submitButton;
    this.verificationInputs = verificationInputs;
  }

  @Override
  public RelativeLayout getRoot() {
    return root;
  }

  public static LinkAccountBinding bind(View view) {
    // Every child view is required; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.link_account_title;
      MaterialTextView linkAccountTitle = (MaterialTextView) ViewBindings.findChildViewById(view, id);
      if (linkAccountTitle == null) {
        break missingId;
      }

      id = R.id.link_account_toolbar;
      Toolbar linkAccountToolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
      if (linkAccountToolbar == null) {
        break missingId;
      }

      // The progress bar is an included layout; its root view is null-checked here so that a
      // missing include is named by this method's message.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(view, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding progressBar1 = ProgressBarBinding.bind(progressBar);

      // No lookup is made for this entry, so it can never be reported as missing; a root that is
      // not a RelativeLayout fails this cast with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) view;

      id = R.id.submit_button;
      MaterialButton submitButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
      if (submitButton == null) {
        break missingId;
      }

      // verification_inputs is checked for null before AccountFormBinding.bind receives it, so a
      // missing include is reported here.
      id = R.id.verification_inputs;
      View verificationInputs = ViewBindings.findChildViewById(view, id);
      if (verificationInputs == null) {
        break missingId;
      }
      AccountFormBinding verificationInputs1 = AccountFormBinding.bind(verificationInputs);

      return new LinkAccountBinding((RelativeLayout) view, linkAccountTitle, linkAccountToolbar,
          progressBar1, rootLayout, submitButton, verificationInputs1);
    }
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

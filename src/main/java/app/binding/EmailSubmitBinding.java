/*
 * Wraps a layout with a RelativeLayout root holding an email input, its TextInputLayout wrapper, a
 * label and a submit button. bind looks up each one by ID in a fixed order and keeps the ID last
 * tried in id. The first lookup that returns null exits the labelled block, and the message is
 * built from that ID. Nothing is returned until all four views are found, so callers never see a
 * partly filled binding.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class EmailSubmitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final MaterialTextView pleaseEnterInfoLabel;

  @NonNull
  public final MaterialButton submitPasswordButton;

  private EmailSubmitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextInputEditText emailEditText, @NonNull TextInputLayout emailLayout,
      @NonNull MaterialTextView pleaseEnterInfoLabel,
      @NonNull MaterialButton submitPasswordButton) {
    this.rootView = rootView;
    this.emailEditText = emailEditText;
    this.emailLayout = emailLayout;
    this.pleaseEnterInfoLabel = pleaseEnterInfoLabel;
    this.submitPasswordButton = submitPasswordButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailSubmitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookup order sets which name is reported. If both email_layout and submit_password_button
      // are absent, the message names email_layout, since it is checked first and the block is
      // left at once.
      id = R.id.email_edit_text;
      TextInputEditText emailEditText = ViewBindings.findChildViewById(rootView, id);
      if (emailEditText == null) {
        break missingId;
      }

      id = R.id.email_layout;
      TextInputLayout emailLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailLayout == null) {
        break missingId;
      }

      id = R.id.please_enter_info_label;
      MaterialTextView pleaseEnterInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (pleaseEnterInfoLabel == null) {
        break missingId;
      }

      id = R.id.submit_password_button;
      MaterialButton submitPasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (submitPasswordButton == null) {
        break missingId;
      }

      // The root cast is the last step, so a root that is not a RelativeLayout raises
      // ClassCastException only after every child was found.
      return new EmailSubmitBinding((RelativeLayout) rootView, emailEditText, emailLayout,
          pleaseEnterInfoLabel, submitPasswordButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a RelativeLayout root to one text label and one button. bind returns an instance only when
 * both are found below the root and otherwise throws a NullPointerException that names the missing
 * ID.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuccessLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialTextView successInfoLabel;

  @NonNull
  public final MaterialButton successLoginButton;

  private SuccessLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialTextView successInfoLabel, @NonNull MaterialButton successLoginButton) {
    this.rootView = rootView;
    this.successInfoLabel = successInfoLabel;
    this.successLoginButton = successLoginButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessLoginBinding bind(@NonNull View rootView) {
    int id;
    // The label is checked before the button, so when both are missing the label's ID is the one
    // reported.
    missingId: {
      id = R.id.success_info_label;
      MaterialTextView successInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (successInfoLabel == null) {
        break missingId;
      }

      id = R.id.success_login_button;
      MaterialButton successLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (successLoginButton == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after both lookups pass; a root of another type
      // throws ClassCastException.
      return new SuccessLoginBinding((RelativeLayout) rootView, successInfoLabel, successLoginButton);
    }
    // Converts the ID of the failed lookup into a name such as package:id/success_login_button for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

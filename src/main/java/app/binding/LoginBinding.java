/*
 * Binds the views of a NestedScrollView-rooted layout: buttons, a username field with its layout,
 * text views, a logo and an included progress-bar layout, each as a public final field. bind looks
 * the ids up one at a time under the root. The included progress bar is found as a plain View and
 * wrapped in its own ProgressBarBinding before the next lookup. Any null lookup jumps to a single
 * throw that reports the id being sought. Success ends in the private constructor, which only
 * assigns fields.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class LoginBinding implements ViewBinding {
@NonNull
private final NestedScrollView rootView;

@NonNull
public final MaterialButton createLoginButton;

@NonNull
public final MaterialTextView environment;

@NonNull
public final RelativeLayout fragmentLogin;

@NonNull
public final LinearLayout helpAndSignUp;

@NonNull
public final AppCompatImageView logo;

@NonNull
public final MaterialButton needHelpButton;

/**
 * A nested binding for an included layout rather than a view; its root is the view found under
 * R.id.progress_bar.
 */
@NonNull
public final ProgressBarBinding progressBar;

@NonNull
public final MaterialButton signInButton;

/**
 * usernameEditText and usernameLayout come from separate lookups by id; bind does not check that
 * one sits inside the other.
 */
@NonNull
public final TextInputEditText usernameEditText;

@NonNull
public final TextInputLayout usernameLayout;

@NonNull
public final MaterialTextView versionName;

private LoginBinding(@NonNull NestedScrollView rootView,
    @NonNull MaterialButton createLoginButton, @NonNull MaterialTextView environment,
    @NonNull RelativeLayout fragmentLogin, @NonNull LinearLayout helpAndSignUp,
    @NonNull AppCompatImageView logo, @NonNull MaterialButton needHelpButton,
    @NonNull ProgressBarBinding progressBar, @NonNull MaterialButton signInButton,
    @NonNull TextInputEditText usernameEditText, @NonNull TextInputLayout usernameLayout,
    @NonNull MaterialTextView versionName) {
  this.rootView = rootView;
  this.createLoginButton = createLoginButton;
  this.environment = environment;
  this.fragmentLogin = fragmentLogin;
  this.helpAndSignUp = helpAndSignUp;
  this.logo = logo;
  this.needHelpButton = needHelpButton;
  this.progressBar = progressBar;
  this.signInButton = signInButton;
  this.usernameEditText = usernameEditText;
  this.usernameLayout = usernameLayout;
  this.versionName = versionName;
}

@NonNull
@Override
public NestedScrollView getRoot() {
  return rootView;
}

/**
 * Binds the required child views of {@code rootView}, throwing if any of them is missing.
 */
@NonNull
public static LoginBinding bind(@NonNull View rootView) {
  int id;
  missingId: {
    id = R.id.create_login_button;
    MaterialButton createLoginButton = ViewBindings.findChildViewById(rootView, id);
    if (createLoginButton == null) {
      break missingId;
    }

    id = R.id.environment;
    MaterialTextView environment = ViewBindings.findChildViewById(rootView, id);
    if (environment == null) {
      break missingId;
    }

    id = R.id.fragment_login;
    RelativeLayout fragmentLogin = ViewBindings.findChildViewById(rootView, id);
    if (fragmentLogin == null) {
      break missingId;
    }

    id = R.id.help_and_sign_up;
    LinearLayout helpAndSignUp = ViewBindings.findChildViewById(rootView, id);
    if (helpAndSignUp == null) {
      break missingId;
    }

    id = R.id.logo;
    AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
    if (logo == null) {
      break missingId;
    }

    id = R.id.need_help_button;
    MaterialButton needHelpButton = ViewBindings.findChildViewById(rootView, id);
    if (needHelpButton == null) {
      break missingId;
    }

    id = R.id.progress_bar;
    // Looked up as a plain View because only its presence matters here; typed access comes from
    // the nested binding built on the next line.
    View progressBar = ViewBindings.findChildViewById(rootView, id);
    if (progressBar == null) {
      break missingId;
    }
    // Built as soon as the view is found, before the remaining lookups. Its work is done even when
    // a later view such as sign_in_button is missing and the method then throws. An exception
    // raised inside this call leaves the method directly, without reaching the missing-view
    // message below.
    ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

    id = R.id.sign_in_button;
    MaterialButton signInButton = ViewBindings.findChildViewById(rootView, id);
    if (signInButton == null) {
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

    id = R.id.version_name;
    MaterialTextView versionName = ViewBindings.findChildViewById(rootView, id);
    if (versionName == null) {
      break missingId;
    }

    // The root is cast to NestedScrollView only here, so a root of another type passes every
    // lookup and then fails with ClassCastException.
    return new LoginBinding((NestedScrollView) rootView, createLoginButton, environment,
        fragmentLogin, helpAndSignUp, logo, needHelpButton, binding_progressBar, signInButton,
        usernameEditText, usernameLayout, versionName);
  }
  // Reached only through a break. id then holds the first id whose view was not found, in lookup
  // order from create_login_button to version_name.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

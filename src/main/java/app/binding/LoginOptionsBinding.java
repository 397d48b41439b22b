/*
 * Holds references to the twelve child views of a login options layout rooted in a
 * ConstraintLayout. Five of them are label and divider pairs that share a name prefix; the rest
 * are an info image and one more label. bind resolves the children one by one, aborts on the first
 * absent ID with a NullPointerException that names it, and otherwise hands all twelve to the
 * private constructor. getRoot then returns the root that was bound.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class LoginOptionsBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The dividers are typed as plain View, so any widget class under those IDs is accepted. A label
   * or the image under its ID must match its declared type, or the assignment in bind fails with
   * ClassCastException.
   */
  @NonNull
  public final View accountDeletionDivider;

  @NonNull
  public final MaterialTextView accountDeletionLabel;

  @NonNull
  public final View createLoginDivider;

  @NonNull
  public final AppCompatImageView createLoginInfo;

  @NonNull
  public final MaterialTextView createLoginLabel;

  @NonNull
  public final View rememberPasswordDivider;

  @NonNull
  public final MaterialTextView rememberPasswordLabel;

  @NonNull
  public final View rememberUsernameDivider;

  @NonNull
  public final MaterialTextView rememberUsernameLabel;

  @NonNull
  public final View startNewServiceDivider;

  @NonNull
  public final MaterialTextView startNewServiceLabel;

  @NonNull
  public final MaterialTextView whichIssueLabel;

  /**
   * Private so that bind is the only way in; by the time it runs, every argument has been found
   * and checked for null.
   */
  private LoginOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View accountDeletionDivider, @NonNull MaterialTextView accountDeletionLabel,
      @NonNull View createLoginDivider, @NonNull AppCompatImageView createLoginInfo,
      @NonNull MaterialTextView createLoginLabel, @NonNull View rememberPasswordDivider,
      @NonNull MaterialTextView rememberPasswordLabel, @NonNull View rememberUsernameDivider,
      @NonNull MaterialTextView rememberUsernameLabel, @NonNull View startNewServiceDivider,
      @NonNull MaterialTextView startNewServiceLabel,
      @NonNull MaterialTextView whichIssueLabel) {
    this.rootView = rootView;
    this.accountDeletionDivider = accountDeletionDivider;
    this.accountDeletionLabel = accountDeletionLabel;
    this.createLoginDivider = createLoginDivider;
    this.createLoginInfo = createLoginInfo;
    this.createLoginLabel = createLoginLabel;
    this.rememberPasswordDivider = rememberPasswordDivider;
    this.rememberPasswordLabel = rememberPasswordLabel;
    this.rememberUsernameDivider = rememberUsernameDivider;
    this.rememberUsernameLabel = rememberUsernameLabel;
    this.startNewServiceDivider = startNewServiceDivider;
    this.startNewServiceLabel = startNewServiceLabel;
    this.whichIssueLabel = whichIssueLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginOptionsBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that the error path after it can still read the ID whose
    // lookup returned null.
    int id;
    // A break anywhere in this block skips the return and lands on the error path below, so at
    // most one missing view is ever reported.
    missingId: {
      // IDs are checked in alphabetical order of their names, so when several are absent, the
      // alphabetically first is the one named in the exception.
      id = R.id.account_deletion_divider;
      View accountDeletionDivider = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionDivider == null) {
        break missingId;
      }

      id = R.id.account_deletion_label;
      MaterialTextView accountDeletionLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountDeletionLabel == null) {
        break missingId;
      }

      id = R.id.create_login_divider;
      View createLoginDivider = ViewBindings.findChildViewById(rootView, id);
      if (createLoginDivider == null) {
        break missingId;
      }

      id = R.id.create_login_info;
      AppCompatImageView createLoginInfo = ViewBindings.findChildViewById(rootView, id);
      if (createLoginInfo == null) {
        break missingId;
      }

      id = R.id.create_login_label;
      MaterialTextView createLoginLabel = ViewBindings.findChildViewById(rootView, id);
      if (createLoginLabel == null) {
        break missingId;
      }

      id = R.id.remember_password_divider;
      View rememberPasswordDivider = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordDivider == null) {
        break missingId;
      }

      id = R.id.remember_password_label;
      MaterialTextView rememberPasswordLabel = ViewBindings.findChildViewById(rootView, id);
      if (rememberPasswordLabel == null) {
        break missingId;
      }

      id = R.id.remember_username_divider;
      View rememberUsernameDivider = ViewBindings.findChildViewById(rootView, id);
      if (rememberUsernameDivider == null) {
        break missingId;
      }

      id = R.id.remember_username_label;
      MaterialTextView rememberUsernameLabel = ViewBindings.findChildViewById(rootView, id);
      if (rememberUsernameLabel == null) {
        break missingId;
      }

      id = R.id.start_new_service_divider;
      View startNewServiceDivider = ViewBindings.findChildViewById(rootView, id);
      if (startNewServiceDivider == null) {
        break missingId;
      }

      id = R.id.start_new_service_label;
      MaterialTextView startNewServiceLabel = ViewBindings.findChildViewById(rootView, id);
      if (startNewServiceLabel == null) {
        break missingId;
      }

      id = R.id.which_issue_label;
      MaterialTextView whichIssueLabel = ViewBindings.findChildViewById(rootView, id);
      if (whichIssueLabel == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new LoginOptionsBinding((ConstraintLayout) rootView, accountDeletionDivider,
          accountDeletionLabel, createLoginDivider, createLoginInfo, createLoginLabel,
          rememberPasswordDivider, rememberPasswordLabel, rememberUsernameDivider,
          rememberUsernameLabel, startNewServiceDivider, startNewServiceLabel, whichIssueLabel);
    }
    // Example: if only which_issue_label were absent, all eleven earlier lookups would succeed, id
    // would hold R.id.which_issue_label at the final break, and the message would name that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that every public field of a returned binding
    // is filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

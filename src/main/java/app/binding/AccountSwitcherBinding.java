/*
 * Holds direct references to the views of a ConstraintLayout-rooted layout (a close icon, two
 * labels, a divider and a RecyclerView) so callers reach them without repeated lookups. bind looks
 * up each child under the given root, stops at the first one not found and throws with that view's
 * resource name. Otherwise it passes every view to the private constructor, which only stores
 * them.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class AccountSwitcherBinding implements ViewBinding {
/**
 * Same object as rootContainer, since both come from casting the root in bind; getRoot narrows the
 * ViewBinding return type to ConstraintLayout.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final AppCompatImageView closeDialogButton;

@NonNull
public final MaterialTextView currentAccountLabel;

@NonNull
public final ConstraintLayout rootContainer;

@NonNull
public final MaterialTextView switchAccountLabel;

@NonNull
public final RecyclerView switcherAccountList;

@NonNull
public final View topDivider;

private AccountSwitcherBinding(@NonNull ConstraintLayout rootView,
    @NonNull AppCompatImageView closeDialogButton,
    @NonNull MaterialTextView currentAccountLabel, @NonNull ConstraintLayout rootContainer,
    @NonNull MaterialTextView switchAccountLabel, @NonNull RecyclerView switcherAccountList,
    @NonNull View topDivider) {
  this.rootView = rootView;
  this.closeDialogButton = closeDialogButton;
  this.currentAccountLabel = currentAccountLabel;
  this.rootContainer = rootContainer;
  this.switchAccountLabel = switchAccountLabel;
  this.switcherAccountList = switcherAccountList;
  this.topDivider = topDivider;
}

@NonNull
@Override
public ConstraintLayout getRoot() {
  return rootView;
}

/**
 * Binds the required child views of {@code rootView}, throwing if any of them is missing.
 */
@NonNull
public static AccountSwitcherBinding bind(@NonNull View rootView) {
  int id;
  // A break from this labeled block skips the return and lands on the throw below, with id still
  // holding the last id tried. For example, if current_account_label is absent, id is
  // R.id.current_account_label when the break runs, and that name goes into the message.
  missingId: {
    id = R.id.close_dialog_button;
    AppCompatImageView closeDialogButton = ViewBindings.findChildViewById(rootView, id);
    if (closeDialogButton == null) {
      break missingId;
    }

    id = R.id.current_account_label;
    MaterialTextView currentAccountLabel = ViewBindings.findChildViewById(rootView, id);
    if (currentAccountLabel == null) {
      break missingId;
    }

    // Taken by casting the root, because findChildViewById searches only below the root and skips
    // the root itself. This step cannot trigger the break, but it throws ClassCastException when
    // the root is not a ConstraintLayout.
    ConstraintLayout rootContainer = (ConstraintLayout) rootView;

    id = R.id.switch_account_label;
    MaterialTextView switchAccountLabel = ViewBindings.findChildViewById(rootView, id);
    if (switchAccountLabel == null) {
      break missingId;
    }

    id = R.id.switcher_account_list;
    RecyclerView switcherAccountList = ViewBindings.findChildViewById(rootView, id);
    if (switcherAccountList == null) {
      break missingId;
    }

    id = R.id.top_divider;
    View topDivider = ViewBindings.findChildViewById(rootView, id);
    if (topDivider == null) {
      break missingId;
    }

    return new AccountSwitcherBinding((ConstraintLayout) rootView, closeDialogButton,
        currentAccountLabel, rootContainer, switchAccountLabel, switcherAccountList,
        topDivider);
  }
  // getResourceName gives the full name in package:type/entry form, so a missing divider is
  // reported ending in id/top_divider rather than as a bare integer.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}

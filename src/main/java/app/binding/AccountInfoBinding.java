/*
 * Collects the eight child views of a ConstraintLayout-rooted layout into typed, final public
 * fields. The static bind method is the only way to build an instance. It looks up each id in a
 * fixed, alphabetical order and stops at the first id that finds no view. That id's resource name
 * is then reported in a NullPointerException. After construction, callers read the views straight
 * from the fields, and getRoot hands back the enclosing layout.
 */
package app.binding;

import android.view.View;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * When bind returns normally, all eight child fields are non-null, and none can be reassigned
 * afterwards.
 */
public final class AccountInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView accountIdLabel;

  public final MaterialTextView accountNameLabel;

  public final MaterialTextView addressLabel;

  /**
   * Declared as plain View, so bind does no cast here and accepts a view of any class under this
   * id.
   */
  public final View infoBox;

  public final MaterialButton manageServiceButton;

  public final Space paddingView;

  public final MaterialTextView profileLabel;

  public final MaterialButton switchAccountButton;

  /**
   * Private, so instances come only from bind, which has already null-checked every child
   * argument.
   */
  private AccountInfoBinding(ConstraintLayout rootView, MaterialTextView accountIdLabel,
      MaterialTextView accountNameLabel, MaterialTextView addressLabel, View infoBox,
      MaterialButton manageServiceButton, Space paddingView, MaterialTextView profileLabel,
      MaterialButton switchAccountButton) {
    this.rootView = rootView;
    this.accountIdLabel = accountIdLabel;
    this.accountNameLabel = accountNameLabel;
    this.addressLabel = addressLabel;
    this.infoBox = infoBox;
    this.manageServiceButton = manageServiceButton;
    this.paddingView = paddingView;
    this.profileLabel = profileLabel;
    this.switchAccountButton = switchAccountButton;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * A view found under an id but of a different class fails its cast with ClassCastException, not
   * the missing-view message. For example, if account_name_label is found but address_label is
   * not, id still equals R.id.address_label when the block is left, and the exception names that
   * resource.
   */
  public static AccountInfoBinding bind(View rootView) {
    int id;
    // Any missing view leaves the block with its id still set.
    missingId: {
      id = R.id.account_id_label;
      MaterialTextView accountIdLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountIdLabel == null) {
        break missingId;
      }

      id = R.id.account_name_label;
      MaterialTextView accountNameLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (accountNameLabel == null) {
        break missingId;
      }

      id = R.id.address_label;
      MaterialTextView addressLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (addressLabel == null) {
        break missingId;
      }

      id = R.id.info_box;
      View infoBox = ViewBindings.findChildViewById(rootView, id);
      if (infoBox == null) {
        break missingId;
      }

      id = R.id.manage_service_button;
      MaterialButton manageServiceButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (manageServiceButton == null) {
        break missingId;
      }

      id = R.id.padding_view;
      Space paddingView = (Space) ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.profile_label;
      MaterialTextView profileLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (profileLabel == null) {
        break missingId;
      }

      id = R.id.switch_account_button;
      MaterialButton switchAccountButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (switchAccountButton == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout only here, after all lookups pass, so a root of
      // another class fails at this point with ClassCastException.
      return new AccountInfoBinding((ConstraintLayout) rootView, accountIdLabel, accountNameLabel,
          addressLabel, infoBox, manageServiceButton, paddingView, profileLabel, switchAccountButton);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // says which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

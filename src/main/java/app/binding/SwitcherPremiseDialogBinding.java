/*
 * Binds a dialog with a close icon, two labels, a RecyclerView and a divider, plus a dialogLayout
 * field that is the root itself. bind finds five children by id. Between those lookups it takes
 * the root as dialogLayout without searching, then passes everything to the private constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class SwitcherPremiseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeDialogButton;

  @NonNull
  public final MaterialTextView currentAccountLabel;

  /**
   * Holds the same object as rootView; no separate child view backs this field.
   */
  @NonNull
  public final ConstraintLayout dialogLayout;

  @NonNull
  public final MaterialTextView switchPremiseLabel;

  @NonNull
  public final RecyclerView switcherPremiseList;

  @NonNull
  public final View topDivider;

  private SwitcherPremiseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeDialogButton,
      @NonNull MaterialTextView currentAccountLabel, @NonNull ConstraintLayout dialogLayout,
      @NonNull MaterialTextView switchPremiseLabel, @NonNull RecyclerView switcherPremiseList,
      @NonNull View topDivider) {
    this.rootView = rootView;
    this.closeDialogButton = closeDialogButton;
    this.currentAccountLabel = currentAccountLabel;
    this.dialogLayout = dialogLayout;
    this.switchPremiseLabel = switchPremiseLabel;
    this.switcherPremiseList = switcherPremiseList;
    this.topDivider = topDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwitcherPremiseDialogBinding bind(@NonNull View rootView) {
    int id;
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

      // The root is used directly rather than searched for, since findChildViewById walks only
      // children and could not return it. This cast runs before the remaining lookups, so a root
      // of the wrong type throws ClassCastException even if a later id is also missing.
      ConstraintLayout dialogLayout = (ConstraintLayout) rootView;

      id = R.id.switch_premise_label;
      MaterialTextView switchPremiseLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchPremiseLabel == null) {
        break missingId;
      }

      id = R.id.switcher_premise_list;
      // The RecyclerView is only found here; bind sets no adapter or layout manager on it.
      RecyclerView switcherPremiseList = ViewBindings.findChildViewById(rootView, id);
      if (switcherPremiseList == null) {
        break missingId;
      }

      id = R.id.top_divider;
      View topDivider = ViewBindings.findChildViewById(rootView, id);
      if (topDivider == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as dialogLayout, so getRoot() and dialogLayout
      // refer to one object.
      return new SwitcherPremiseDialogBinding((ConstraintLayout) rootView, closeDialogButton,
          currentAccountLabel, dialogLayout, switchPremiseLabel, switcherPremiseList, topDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

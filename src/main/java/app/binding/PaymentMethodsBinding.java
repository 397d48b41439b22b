/*
 * Binds a payment methods screen rooted at a ConstraintLayout. It has two lists, saved methods and
 * other methods, each under its own title. It also has an add-payment-method row made of a
 * ConstraintLayout with an icon, a title and a divider, plus a constraint Group, a toolbar, and a
 * nested progress bar binding. bind resolves eleven IDs in alphabetical order, and binds the
 * included progress bar as soon as it is found. At the first ID with no view, it throws naming
 * that resource; otherwise it builds an instance whose fields stay fixed.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class PaymentMethodsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView addIcon;

  /**
   * Despite its name this is a ConstraintLayout, not a Button, and bind types it that way. A
   * different class under this ID fails the implicit cast during lookup.
   */
  @NonNull
  public final ConstraintLayout addPaymentMethodButton;

  /**
   * A plain View, so only its presence under the root is checked.
   */
  @NonNull
  public final View addPaymentMethodDivider;

  @NonNull
  public final MaterialTextView addPaymentMethodTitle;

  @NonNull
  public final RecyclerView otherPaymentMethodList;

  @NonNull
  public final MaterialTextView otherPaymentMethodsTitle;

  /**
   * Holds saved methods, separate from otherPaymentMethodList. Nothing in this class links the two
   * lists or their contents.
   */
  @NonNull
  public final RecyclerView paymentMethodList;

  @NonNull
  public final ProgressBarBinding progressBar;

  /**
   * A ConstraintLayout Group holds no children of its own. It refers to other views in the layout
   * by ID, and setting its visibility applies to each view it refers to.
   */
  @NonNull
  public final Group savePaymentMethodGroup;

  @NonNull
  public final MaterialTextView savedPaymentMethodsTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  private PaymentMethodsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addIcon, @NonNull ConstraintLayout addPaymentMethodButton,
      @NonNull View addPaymentMethodDivider, @NonNull MaterialTextView addPaymentMethodTitle,
      @NonNull RecyclerView otherPaymentMethodList,
      @NonNull MaterialTextView otherPaymentMethodsTitle,
      @NonNull RecyclerView paymentMethodList, @NonNull ProgressBarBinding progressBar,
      @NonNull Group savePaymentMethodGroup, @NonNull MaterialTextView savedPaymentMethodsTitle,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addIcon = addIcon;
    this.addPaymentMethodButton = addPaymentMethodButton;
    this.addPaymentMethodDivider = addPaymentMethodDivider;
    this.addPaymentMethodTitle = addPaymentMethodTitle;
    this.otherPaymentMethodList = otherPaymentMethodList;
    this.otherPaymentMethodsTitle = otherPaymentMethodsTitle;
    this.paymentMethodList = paymentMethodList;
    this.progressBar = progressBar;
    this.savePaymentMethodGroup = savePaymentMethodGroup;
    this.savedPaymentMethodsTitle = savedPaymentMethodsTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodsBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the view that was not found.
    int id;
    missingId: {
      id = R.id.add_icon;
      AppCompatImageView addIcon = ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = R.id.add_payment_method_button;
      ConstraintLayout addPaymentMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodButton == null) {
        break missingId;
      }

      id = R.id.add_payment_method_divider;
      View addPaymentMethodDivider = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodDivider == null) {
        break missingId;
      }

      id = R.id.add_payment_method_title;
      MaterialTextView addPaymentMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (addPaymentMethodTitle == null) {
        break missingId;
      }

      id = R.id.other_payment_method_list;
      RecyclerView otherPaymentMethodList = ViewBindings.findChildViewById(rootView, id);
      if (otherPaymentMethodList == null) {
        break missingId;
      }

      id = R.id.other_payment_methods_title;
      MaterialTextView otherPaymentMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (otherPaymentMethodsTitle == null) {
        break missingId;
      }

      // payment_method_list is also looked up by CardPaymentLimitBinding. Each lookup is confined
      // to its own root, so the two screens do not interfere.
      id = R.id.payment_method_list;
      RecyclerView paymentMethodList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Binds the included layout before the Group and the last two views are checked. An
      // exception from ProgressBarBinding.bind propagates from here.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.save_payment_method_group;
      Group savePaymentMethodGroup = ViewBindings.findChildViewById(rootView, id);
      if (savePaymentMethodGroup == null) {
        break missingId;
      }

      id = R.id.saved_payment_methods_title;
      MaterialTextView savedPaymentMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (savedPaymentMethodsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Twelve arguments in constructor order, with same-typed neighbours such as the two
      // RecyclerViews. Swapping otherPaymentMethodList and paymentMethodList would compile and
      // silently show each list in the other's place.
      return new PaymentMethodsBinding((ConstraintLayout) rootView, addIcon,
          addPaymentMethodButton, addPaymentMethodDivider, addPaymentMethodTitle,
          otherPaymentMethodList, otherPaymentMethodsTitle, paymentMethodList, binding_progressBar,
          savePaymentMethodGroup, savedPaymentMethodsTitle, toolbar);
    }
    // For example, if only the Group is missing, every earlier lookup succeeded and id holds
    // R.id.save_payment_method_group, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

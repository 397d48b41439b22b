/*
 * Binds the views of a billing-programs screen rooted in a ConstraintLayout. bind finds eight
 * required children under the root by id and hands them to the private constructor, which stores
 * them in public final fields. getRoot returns that same root. If any child is absent, bind throws
 * rather than returning a partial binding.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class BillingProgramsBinding implements ViewBinding {
  /**
   * The view passed to bind, stored already cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton billingButton;

  @NonNull
  public final MaterialTextView billingProgramsOverviewLabel;

  @NonNull
  public final MaterialButtonToggleGroup billingProgramsToggleGroup;

  @NonNull
  public final MaterialButton givingButton;

  /**
   * Stored exactly as found; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView itemsList;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final MaterialButton paymentButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so bind is the only place in this class that builds an instance; each field is
   * assigned once from the matching argument.
   */
  private BillingProgramsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton billingButton,
      @NonNull MaterialTextView billingProgramsOverviewLabel,
      @NonNull MaterialButtonToggleGroup billingProgramsToggleGroup,
      @NonNull MaterialButton givingButton, @NonNull RecyclerView itemsList,
      @NonNull NestedScrollView nestedScrollView, @NonNull MaterialButton paymentButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.billingButton = billingButton;
    this.billingProgramsOverviewLabel = billingProgramsOverviewLabel;
    this.billingProgramsToggleGroup = billingProgramsToggleGroup;
    this.givingButton = givingButton;
    this.itemsList = itemsList;
    this.nestedScrollView = nestedScrollView;
    this.paymentButton = paymentButton;
    this.toolbar = toolbar;
  }

  /**
   * Returns the root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Fails with NullPointerException when a child id is missing, and with ClassCastException when
   * every child is found but rootView is not a ConstraintLayout.
   */
  @NonNull
  public static BillingProgramsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // A break out of this block skips the return and keeps id set to the lookup that failed.
    missingId: {
      // Lookups follow the alphabetical order of the id names, so if giving_button and
      // payment_button are both missing, the message names giving_button.
      id = R.id.billing_button;
      MaterialButton billingButton = ViewBindings.findChildViewById(rootView, id);
      if (billingButton == null) {
        break missingId;
      }

      id = R.id.billing_programs_overview_label;
      MaterialTextView billingProgramsOverviewLabel = ViewBindings.findChildViewById(rootView, id);
      if (billingProgramsOverviewLabel == null) {
        break missingId;
      }

      id = R.id.billing_programs_toggle_group;
      MaterialButtonToggleGroup billingProgramsToggleGroup = ViewBindings.findChildViewById(rootView, id);
      if (billingProgramsToggleGroup == null) {
        break missingId;
      }

      id = R.id.giving_button;
      MaterialButton givingButton = ViewBindings.findChildViewById(rootView, id);
      if (givingButton == null) {
        break missingId;
      }

      id = R.id.items_list;
      RecyclerView itemsList = ViewBindings.findChildViewById(rootView, id);
      if (itemsList == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.payment_button;
      MaterialButton paymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentButton == null) {
        break missingId;
      }

      // Checked last; a missing toolbar is reported only after the seven earlier views have been
      // found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after all eight views are found. billingButton, givingButton and paymentButton
      // share the MaterialButton type, so their positions must match the constructor's order
      // exactly, or the fields will silently point at the wrong buttons.
      return new BillingProgramsBinding((ConstraintLayout) rootView, billingButton,
          billingProgramsOverviewLabel, billingProgramsToggleGroup, givingButton, itemsList,
          nestedScrollView, paymentButton, toolbar);
    }
    // getResourceName gives the readable package:id/name form of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a view this binding requires.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a usage and payments screen whose root is a MotionLayout. It collects eighteen required
 * parts: filter buttons and their toggle group, funds available and usage average blocks, header
 * and overlay views, a list, a pay button, a toolbar and a nested progress bar binding. bind looks
 * each one up by id in a fixed order and breaks to a NullPointerException naming the first missing
 * id. It wraps the progress bar view in its own binding partway through. The private constructor
 * runs only once every lookup has succeeded, so each public field is non-null.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class UsageAndPaymentsBinding implements ViewBinding {
  /**
   * Typed as MotionLayout, so getRoot gives callers that type without a cast.
   */
  @NonNull
  private final MotionLayout rootView;

  @NonNull
  public final MaterialButton filterAll;

  @NonNull
  public final MaterialButton filterPayments;

  @NonNull
  public final MaterialButton filterUsage;

  @NonNull
  public final MaterialTextView fundsAvailableAmount;

  @NonNull
  public final ConstraintLayout fundsAvailableContainer;

  @NonNull
  public final MaterialTextView fundsAvailableTitle;

  @NonNull
  public final View headerBackground;

  @NonNull
  public final View loadingOverlay;

  @NonNull
  public final View outline;

  @NonNull
  public final View paddingView;

  @NonNull
  public final MaterialButton payNowButton;

  /**
   * Holds the progress bar's own binding, not the view. Views inside it are reached through this
   * field.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  /**
   * Uses the androidx appcompat Toolbar type rather than MaterialToolbar, so the view with this id
   * only needs to be an appcompat Toolbar or a subclass.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Found separately from filterAll, filterPayments and filterUsage. Each lookup searches under
   * the root, so the buttons are found whether or not they sit inside this group.
   */
  @NonNull
  public final MaterialButtonToggleGroup usageAndPaymentsFilter;

  @NonNull
  public final RecyclerView usageAndPaymentsList;

  @NonNull
  public final MaterialTextView usageAverage;

  @NonNull
  public final ConstraintLayout usageAverageContainer;

  @NonNull
  public final AppCompatImageView usageAverageInfo;

  private UsageAndPaymentsBinding(@NonNull MotionLayout rootView, @NonNull MaterialButton filterAll,
      @NonNull MaterialButton filterPayments, @NonNull MaterialButton filterUsage,
      @NonNull MaterialTextView fundsAvailableAmount,
      @NonNull ConstraintLayout fundsAvailableContainer,
      @NonNull MaterialTextView fundsAvailableTitle, @NonNull View headerBackground,
      @NonNull View loadingOverlay, @NonNull View outline, @NonNull View paddingView,
      @NonNull MaterialButton payNowButton, @NonNull ProgressBarBinding progressBar,
      @NonNull Toolbar toolbar, @NonNull MaterialButtonToggleGroup usageAndPaymentsFilter,
      @NonNull RecyclerView usageAndPaymentsList, @NonNull MaterialTextView usageAverage,
      @NonNull ConstraintLayout usageAverageContainer,
      @NonNull AppCompatImageView usageAverageInfo) {
    this.rootView = rootView;
    this.filterAll = filterAll;
    this.filterPayments = filterPayments;
    this.filterUsage = filterUsage;
    this.fundsAvailableAmount = fundsAvailableAmount;
    this.fundsAvailableContainer = fundsAvailableContainer;
    this.fundsAvailableTitle = fundsAvailableTitle;
    this.headerBackground = headerBackground;
    this.loadingOverlay = loadingOverlay;
    this.outline = outline;
    this.paddingView = paddingView;
    this.payNowButton = payNowButton;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.usageAndPaymentsFilter = usageAndPaymentsFilter;
    this.usageAndPaymentsList = usageAndPaymentsList;
    this.usageAverage = usageAverage;
    this.usageAverageContainer = usageAverageContainer;
    this.usageAverageInfo = usageAverageInfo;
  }

  @Override
  @NonNull
  public MotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageAndPaymentsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filter_all;
      MaterialButton filterAll = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (filterAll == null) {
        break missingId;
      }

      id = R.id.filter_payments;
      MaterialButton filterPayments = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (filterPayments == null) {
        break missingId;
      }

      id = R.id.filter_usage;
      MaterialButton filterUsage = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (filterUsage == null) {
        break missingId;
      }

      id = R.id.funds_available_amount;
      MaterialTextView fundsAvailableAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (fundsAvailableAmount == null) {
        break missingId;
      }

      id = R.id.funds_available_container;
      ConstraintLayout fundsAvailableContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (fundsAvailableContainer == null) {
        break missingId;
      }

      id = R.id.funds_available_title;
      MaterialTextView fundsAvailableTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (fundsAvailableTitle == null) {
        break missingId;
      }

      id = R.id.header_background;
      // headerBackground, loadingOverlay, outline and paddingView are all kept as plain Views with
      // no cast, so any view type with these ids is accepted.
      View headerBackground = ViewBindings.findChildViewById(rootView, id);
      if (headerBackground == null) {
        break missingId;
      }

      id = R.id.loading_overlay;
      View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.outline;
      View outline = ViewBindings.findChildViewById(rootView, id);
      if (outline == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      id = R.id.pay_now_button;
      MaterialButton payNowButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (payNowButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Fetched as a plain View only to pass to ProgressBarBinding.bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before toolbar and the five later lookups. Anything it throws surfaces before those
      // views are checked.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usage_and_payments_filter;
      MaterialButtonToggleGroup usageAndPaymentsFilter =
          (MaterialButtonToggleGroup) ViewBindings.findChildViewById(rootView, id);
      if (usageAndPaymentsFilter == null) {
        break missingId;
      }

      id = R.id.usage_and_payments_list;
      // The RecyclerView is returned without an adapter or layout manager. Setting those is left
      // to the caller.
      RecyclerView usageAndPaymentsList = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (usageAndPaymentsList == null) {
        break missingId;
      }

      id = R.id.usage_average;
      MaterialTextView usageAverage = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (usageAverage == null) {
        break missingId;
      }

      id = R.id.usage_average_container;
      ConstraintLayout usageAverageContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (usageAverageContainer == null) {
        break missingId;
      }

      id = R.id.usage_average_info;
      AppCompatImageView usageAverageInfo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (usageAverageInfo == null) {
        break missingId;
      }

      // The root is cast to MotionLayout only after all eighteen lookups pass. A root of any other
      // type throws ClassCastException here.
      return new UsageAndPaymentsBinding((MotionLayout) rootView, filterAll, filterPayments,
          filterUsage, fundsAvailableAmount, fundsAvailableContainer, fundsAvailableTitle,
          headerBackground, loadingOverlay, outline, paddingView, payNowButton, binding_progressBar,
          toolbar, usageAndPaymentsFilter, usageAndPaymentsList, usageAverage,
          usageAverageContainer, usageAverageInfo);
    }
    // The message names only the first missing id in lookup order. For example, if filter_usage
    // and toolbar are both missing, the message reports filter_usage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a usage chart panel with a ConstraintLayout root. It holds a bar chart, title and
 * subtitle, a legend with current-year and prior-year colour swatches and labels, an empty-state
 * border and message, and two ConstraintLayout Group helpers. bind finds each of the twelve views
 * by id in order and throws a NullPointerException naming the first one missing. Otherwise it
 * builds the binding through the private constructor, so every public field is non-null.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.BarChart;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class UsageChartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references. It is looked up
   * here like any other child.
   */
  @NonNull
  public final Group chartGroup;

  /**
   * The colour swatches and divider are plain Views with no cast, so any view type with these ids
   * is accepted.
   */
  @NonNull
  public final View currentYearColor;

  @NonNull
  public final MaterialTextView currentYearLabel;

  @NonNull
  public final View emptyChartBorder;

  /**
   * Typed as a plain TextView, unlike the MaterialTextView legend labels, so the view with this id
   * only needs to be a TextView or a subclass.
   */
  @NonNull
  public final TextView emptyChartMessage;

  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final View legendDivider;

  @NonNull
  public final View priorYearColor;

  @NonNull
  public final MaterialTextView priorYearLabel;

  /**
   * BarChart comes from the MPAndroidChart library. It is returned with no data set, so filling it
   * is left to the caller.
   */
  @NonNull
  public final BarChart usageBarChart;

  @NonNull
  public final TextView usageChartSubtitle;

  @NonNull
  public final TextView usageChartTitle;

  private UsageChartBinding(@NonNull ConstraintLayout rootView, @NonNull Group chartGroup,
      @NonNull View currentYearColor, @NonNull MaterialTextView currentYearLabel,
      @NonNull View emptyChartBorder, @NonNull TextView emptyChartMessage,
      @NonNull Group emptyGroup, @NonNull View legendDivider, @NonNull View priorYearColor,
      @NonNull MaterialTextView priorYearLabel, @NonNull BarChart usageBarChart,
      @NonNull TextView usageChartSubtitle, @NonNull TextView usageChartTitle) {
    this.rootView = rootView;
    this.chartGroup = chartGroup;
    this.currentYearColor = currentYearColor;
    this.currentYearLabel = currentYearLabel;
    this.emptyChartBorder = emptyChartBorder;
    this.emptyChartMessage = emptyChartMessage;
    this.emptyGroup = emptyGroup;
    this.legendDivider = legendDivider;
    this.priorYearColor = priorYearColor;
    this.priorYearLabel = priorYearLabel;
    this.usageBarChart = usageBarChart;
    this.usageChartSubtitle = usageChartSubtitle;
    this.usageChartTitle = usageChartTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.chart_group;
      // If a Group with this id exists but a referenced view is missing, this lookup still
      // succeeds. Only the ids listed in this method are checked.
      Group chartGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (chartGroup == null) {
        break missingId;
      }

      id = R.id.current_year_color;
      View currentYearColor = ViewBindings.findChildViewById(rootView, id);
      if (currentYearColor == null) {
        break missingId;
      }

      id = R.id.current_year_label;
      MaterialTextView currentYearLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (currentYearLabel == null) {
        break missingId;
      }

      id = R.id.empty_chart_border;
      View emptyChartBorder = ViewBindings.findChildViewById(rootView, id);
      if (emptyChartBorder == null) {
        break missingId;
      }

      id = R.id.empty_chart_message;
      TextView emptyChartMessage = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyChartMessage == null) {
        break missingId;
      }

      id = R.id.empty_group;
      Group emptyGroup = (Group) ViewBindings.findChildViewById(rootView, id);
      if (emptyGroup == null) {
        break missingId;
      }

      id = R.id.legend_divider;
      View legendDivider = ViewBindings.findChildViewById(rootView, id);
      if (legendDivider == null) {
        break missingId;
      }

      id = R.id.prior_year_color;
      View priorYearColor = ViewBindings.findChildViewById(rootView, id);
      if (priorYearColor == null) {
        break missingId;
      }

      id = R.id.prior_year_label;
      MaterialTextView priorYearLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (priorYearLabel == null) {
        break missingId;
      }

      id = R.id.usage_bar_chart;
      BarChart usageBarChart = (BarChart) ViewBindings.findChildViewById(rootView, id);
      if (usageBarChart == null) {
        break missingId;
      }

      id = R.id.usage_chart_subtitle;
      TextView usageChartSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usageChartSubtitle == null) {
        break missingId;
      }

      id = R.id.usage_chart_title;
      TextView usageChartTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (usageChartTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all twelve lookups pass. Any other root
      // type throws ClassCastException here.
      return new UsageChartBinding((ConstraintLayout) rootView, chartGroup, currentYearColor,
          currentYearLabel, emptyChartBorder, emptyChartMessage, emptyGroup, legendDivider,
          priorYearColor, priorYearLabel, usageBarChart, usageChartSubtitle, usageChartTitle);
    }
    // The message reports only the first missing id. For example, if chart_group and
    // usage_bar_chart are both missing, it names chart_group, because the method breaks before
    // reaching usage_bar_chart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

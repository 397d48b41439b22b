/*
 * Wraps an inflated view tree whose root is a ConstraintLayout and exposes its required children
 * as final typed fields. The static bind method is the only way to build an instance. It finds
 * each child by id under the given root and stops at the first one it cannot find; otherwise it
 * passes all of them to the private constructor. getRoot returns the root that was bound, as the
 * ViewBinding interface requires.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.tabs.TabLayout;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlertsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView alertPager;

  @NonNull
  public final TabLayout alertTabLayout;

  @NonNull
  public final Barrier billingListBarrier;

  @NonNull
  public final RecyclerView billingRecycler;

  @NonNull
  public final SwipeRefreshLayout billingRefresh;

  @NonNull
  public final View paddingView;

  private AlertsBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView alertPager,
      @NonNull TabLayout alertTabLayout, @NonNull Barrier billingListBarrier,
      @NonNull RecyclerView billingRecycler, @NonNull SwipeRefreshLayout billingRefresh,
      @NonNull View paddingView) {
    this.rootView = rootView;
    this.alertPager = alertPager;
    this.alertTabLayout = alertTabLayout;
    this.billingListBarrier = billingListBarrier;
    this.billingRecycler = billingRecycler;
    this.billingRefresh = billingRefresh;
    this.paddingView = paddingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below, with id still set to
    // the id just searched. The first view missing in this order is therefore the one reported,
    // and later ids are never searched.
    missingId: {
      id = R.id.alert_pager;
      RecyclerView alertPager = ViewBindings.findChildViewById(rootView, id);
      if (alertPager == null) {
        break missingId;
      }

      id = R.id.alert_tab_layout;
      TabLayout alertTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (alertTabLayout == null) {
        break missingId;
      }

      id = R.id.billing_list_barrier;
      Barrier billingListBarrier = ViewBindings.findChildViewById(rootView, id);
      if (billingListBarrier == null) {
        break missingId;
      }

      id = R.id.billing_recycler;
      RecyclerView billingRecycler = ViewBindings.findChildViewById(rootView, id);
      if (billingRecycler == null) {
        break missingId;
      }

      id = R.id.billing_refresh;
      SwipeRefreshLayout billingRefresh = ViewBindings.findChildViewById(rootView, id);
      if (billingRefresh == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout fails here with a ClassCastException instead of the missing-view message.
      return new AlertsBinding((ConstraintLayout) rootView, alertPager, alertTabLayout,
          billingListBarrier, billingRecycler, billingRefresh, paddingView);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. For example, a
    // missing alert_tab_layout yields a message ending in id/alert_tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

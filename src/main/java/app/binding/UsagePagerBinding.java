/*
 * Resolves the views of an inflated usage screen into typed public final fields: two buttons, a
 * ViewPager2 and a TabLayout. bind finds each one by id under the root and stops at the first
 * missing one, throwing a NullPointerException that names it. Otherwise it builds the binding
 * through the private constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsagePagerBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialButton switchAddressButton;

  public final MaterialButton usageDetailsButton;

  /**
   * bind finds the pager and the tabs but does not connect them; no linking of tabs to pages
   * happens here.
   */
  public final ViewPager2 usagePager;

  public final TabLayout usageTabs;

  private UsagePagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton switchAddressButton, @NonNull MaterialButton usageDetailsButton,
      @NonNull ViewPager2 usagePager, @NonNull TabLayout usageTabs) {
    this.rootView = rootView;
    this.switchAddressButton = switchAddressButton;
    this.usageDetailsButton = usageDetailsButton;
    this.usagePager = usagePager;
    this.usageTabs = usageTabs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsagePagerBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      id = R.id.switch_address_button;
      MaterialButton switchAddressButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (switchAddressButton == null) {
        break missingId;
      }

      id = R.id.usage_details_button;
      MaterialButton usageDetailsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (usageDetailsButton == null) {
        break missingId;
      }

      id = R.id.usage_pager;
      // The cast throws ClassCastException if the view with this id is not a ViewPager2; an absent
      // view gives null instead.
      ViewPager2 usagePager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (usagePager == null) {
        break missingId;
      }

      id = R.id.usage_tabs;
      TabLayout usageTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (usageTabs == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null; the root cast fails if the root is
      // not a ConstraintLayout.
      return new UsagePagerBinding((ConstraintLayout) rootView, switchAddressButton,
          usageDetailsButton, usagePager, usageTabs);
    }
    // Example: if only usage_tabs is absent, id holds R.id.usage_tabs and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

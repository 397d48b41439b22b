/*
 * Binds a ConstraintLayout root to a button, an AppCompat SearchView, two text views, a toolbar
 * and a nested progress-bar layout. bind searches below the root for six IDs in order. For
 * progress_bar, it hands the found view to ProgressBarBinding.bind and keeps the result. If any
 * lookup returns null, it throws a NullPointerException naming that ID.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class StartAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  /**
   * Holds the nested binding built from the progress_bar view; its inner views are reached through
   * this object.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  /**
   * The androidx.appcompat SearchView, not the platform android.widget.SearchView, so the view in
   * the layout must be that class for the cast to succeed.
   */
  @NonNull
  public final SearchView startAddressSearch;

  @NonNull
  public final MaterialTextView startAddressTitle;

  @NonNull
  public final MaterialTextView startChargeInfo;

  @NonNull
  public final MaterialToolbar toolbar;

  private StartAddressBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton nextButton,
      @NonNull ProgressBarBinding progressBar, @NonNull SearchView startAddressSearch,
      @NonNull MaterialTextView startAddressTitle, @NonNull MaterialTextView startChargeInfo,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.startAddressSearch = startAddressSearch;
    this.startAddressTitle = startAddressTitle;
    this.startChargeInfo = startChargeInfo;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Plain View, because it is used only as the root passed to ProgressBarBinding.bind.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Called before the search view, title, charge info and toolbar are checked. If it throws,
      // those later lookups are skipped, and the missingId block does not handle the exception.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.start_address_search;
      SearchView startAddressSearch = ViewBindings.findChildViewById(rootView, id);
      if (startAddressSearch == null) {
        break missingId;
      }

      id = R.id.start_address_title;
      MaterialTextView startAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (startAddressTitle == null) {
        break missingId;
      }

      id = R.id.start_charge_info;
      MaterialTextView startChargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (startChargeInfo == null) {
        break missingId;
      }

      // The lookup is scoped to this root, so sharing the toolbar ID with other layouts causes no
      // mix-up.
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new StartAddressBinding((ConstraintLayout) rootView, nextButton, binding_progressBar,
          startAddressSearch, startAddressTitle, startChargeInfo, toolbar);
    }
    // Names the first of the six lookups that returned null, using the full resource name kept in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a ConstraintLayout-rooted view tree to final fields for its required children. bind
 * searches each id under the root in a fixed order and either builds the instance with all of them
 * or throws a NullPointerException naming the first id it could not find. getRoot returns the root
 * that bind received.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OutageReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final RecyclerView outageReportDetailList;

  @NonNull
  public final MaterialTextView successfulReportLabel;

  @NonNull
  public final MaterialTextView thankYouLabel;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Stores the arguments as given; bind is its only caller and has already rejected nulls.
   */
  private OutageReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull RecyclerView outageReportDetailList,
      @NonNull MaterialTextView successfulReportLabel, @NonNull MaterialTextView thankYouLabel,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.outageReportDetailList = outageReportDetailList;
    this.successfulReportLabel = successfulReportLabel;
    this.thankYouLabel = thankYouLabel;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutageReportDetailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out to the throw below with id still set to the failing id, so the
    // first absent view in this order is the one named.
    missingId: {
      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.outage_report_detail_list;
      RecyclerView outageReportDetailList = ViewBindings.findChildViewById(rootView, id);
      if (outageReportDetailList == null) {
        break missingId;
      }

      id = R.id.successful_report_label;
      MaterialTextView successfulReportLabel = ViewBindings.findChildViewById(rootView, id);
      if (successfulReportLabel == null) {
        break missingId;
      }

      id = R.id.thank_you_label;
      MaterialTextView thankYouLabel = ViewBindings.findChildViewById(rootView, id);
      if (thankYouLabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Runs only after every lookup has succeeded. The cast to ConstraintLayout can still throw
      // ClassCastException if the root is another class.
      return new OutageReportDetailBinding((ConstraintLayout) rootView, doneButton,
          outageReportDetailList, successfulReportLabel, thankYouLabel, toolbar);
    }
    // Example: if thank_you_label is missing, done_button and the next two lookups succeed and the
    // fourth breaks out. The message ends with the resource name of thank_you_label, and toolbar
    // is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

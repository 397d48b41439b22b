/*
 * Binds a past bill row whose root is a ConstraintLayout to its amount label, date label and icon.
 * bind looks up the three children in that order and throws a NullPointerException naming the
 * first ID it cannot find. The root is exposed twice, through getRoot and through the public
 * contentLayout field.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class PastBillBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView pastBillAmountLabel;

  @NonNull
  public final MaterialTextView pastBillDateLabel;

  @NonNull
  public final AppCompatImageView pastBillIcon;

  /**
   * No ID lookup backs this field; bind fills it with the cast root, so it is the same object
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  private PastBillBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView pastBillAmountLabel,
      @NonNull MaterialTextView pastBillDateLabel, @NonNull AppCompatImageView pastBillIcon,
      @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.pastBillAmountLabel = pastBillAmountLabel;
    this.pastBillDateLabel = pastBillDateLabel;
    this.pastBillIcon = pastBillIcon;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PastBillBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.past_bill_amount_label;
      MaterialTextView pastBillAmountLabel = ViewBindings.findChildViewById(rootView, id);
      if (pastBillAmountLabel == null) {
        break missingId;
      }

      id = R.id.past_bill_date_label;
      MaterialTextView pastBillDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (pastBillDateLabel == null) {
        break missingId;
      }

      id = R.id.past_bill_icon;
      AppCompatImageView pastBillIcon = ViewBindings.findChildViewById(rootView, id);
      if (pastBillIcon == null) {
        break missingId;
      }

      // Runs only after all three children are found, so a missing child is reported before a root
      // of the wrong type would throw ClassCastException.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      return new PastBillBinding((ConstraintLayout) rootView, pastBillAmountLabel,
          pastBillDateLabel, pastBillIcon, contentLayout);
    }
    // id holds whichever of the three IDs failed; for a missing icon it is R.id.past_bill_icon,
    // and the labels were found first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

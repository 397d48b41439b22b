/*
 * Binds an offers list screen rooted in a ConstraintLayout: a RecyclerView for the list, an
 * included progress bar layout wrapped in ProgressBarBinding, and a toolbar. bind checks the three
 * ids in order and throws on the first one it cannot find.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.seldenia.customerapp.R;

public final class OffersAndPromotionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView offersAndPromotionsList;

  /**
   * Wraps the included layout's root; the views inside it are reached through this sub-binding.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  private OffersAndPromotionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView offersAndPromotionsList, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.offersAndPromotionsList = offersAndPromotionsList;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OffersAndPromotionsBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.offers_and_promotions_list;
      RecyclerView offersAndPromotionsList = ViewBindings.findChildViewById(rootView, id);
      if (offersAndPromotionsList == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The sub-binding is built before the toolbar lookup, so an exception from it comes before
      // any check for the toolbar.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs only after all lookups succeed; a non-ConstraintLayout root throws
      // ClassCastException here.
      return new OffersAndPromotionsBinding((ConstraintLayout) rootView, offersAndPromotionsList,
          binding_progressBar, toolbar);
    }
    // getResourceName gives the package:type/entry form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

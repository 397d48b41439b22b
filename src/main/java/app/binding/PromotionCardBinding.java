/*
 * Binds a MaterialCardView root to a button, an image and two text views. bind looks up all four
 * by ID below the card and returns a binding only when none is missing, so getRoot returns the
 * card typed as MaterialCardView.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PromotionCardBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView rather than a layout, so card-specific methods are available from
   * getRoot without a cast.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton promotionButton;

  @NonNull
  public final MaterialTextView promotionDescription;

  @NonNull
  public final AppCompatImageView promotionImage;

  @NonNull
  public final MaterialTextView promotionTitle;

  private PromotionCardBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton promotionButton, @NonNull MaterialTextView promotionDescription,
      @NonNull AppCompatImageView promotionImage, @NonNull MaterialTextView promotionTitle) {
    this.rootView = rootView;
    this.promotionButton = promotionButton;
    this.promotionDescription = promotionDescription;
    this.promotionImage = promotionImage;
    this.promotionTitle = promotionTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PromotionCardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block to the exception below. The checks run in the order
    // button, description, image, title, so that is the order in which a missing view is reported.
    missingId: {
      id = R.id.promotion_button;
      MaterialButton promotionButton = ViewBindings.findChildViewById(rootView, id);
      if (promotionButton == null) {
        break missingId;
      }

      id = R.id.promotion_description;
      MaterialTextView promotionDescription = ViewBindings.findChildViewById(rootView, id);
      if (promotionDescription == null) {
        break missingId;
      }

      id = R.id.promotion_image;
      AppCompatImageView promotionImage = ViewBindings.findChildViewById(rootView, id);
      if (promotionImage == null) {
        break missingId;
      }

      id = R.id.promotion_title;
      MaterialTextView promotionTitle = ViewBindings.findChildViewById(rootView, id);
      if (promotionTitle == null) {
        break missingId;
      }

      // Casting the root to MaterialCardView happens only after all four lookups. A root of
      // another type throws ClassCastException, not the missing-view error.
      return new PromotionCardBinding((MaterialCardView) rootView, promotionButton,
          promotionDescription, promotionImage, promotionTitle);
    }
    // getResourceName maps the ID to a name such as package:id/promotion_image; an ID with no
    // resource would make this call itself throw.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

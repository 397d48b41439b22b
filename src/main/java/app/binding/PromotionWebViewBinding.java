/*
 * Binds a screen rooted in a ConstraintLayout that holds a WebView, a FrameLayout container and a
 * toolbar. bind checks their three ids in order and throws a NullPointerException naming the first
 * one missing.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.seldenia.customerapp.R;

public final class PromotionWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WebView promotionWebView;

  /**
   * Found by its own id from the root; nothing in bind checks that promotionWebView sits inside
   * this container.
   */
  @NonNull
  public final FrameLayout promotionWebViewContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private PromotionWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull WebView promotionWebView, @NonNull FrameLayout promotionWebViewContainer,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.promotionWebView = promotionWebView;
    this.promotionWebViewContainer = promotionWebViewContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * The web view is looked up first, so when it and the container are both absent, only
   * promotion_web_view is reported.
   */
  @NonNull
  public static PromotionWebViewBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.promotion_web_view;
      WebView promotionWebView = ViewBindings.findChildViewById(rootView, id);
      if (promotionWebView == null) {
        break missingId;
      }

      id = R.id.promotion_web_view_container;
      FrameLayout promotionWebViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (promotionWebViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups succeed.
      return new PromotionWebViewBinding((ConstraintLayout) rootView, promotionWebView,
          promotionWebViewContainer, toolbar);
    }
    // Builds the error text from the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

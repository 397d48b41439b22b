/*
 * Binds a ConstraintLayout root holding a toolbar and a WebView to final fields. bind looks up
 * both by id and throws a NullPointerException naming the first one missing; otherwise it builds
 * the instance.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UsageDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * bind only finds and stores this WebView; it applies no settings to it.
   */
  @NonNull
  public final WebView usageDetailsWebView;

  private UsageDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar toolbar, @NonNull WebView usageDetailsWebView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.usageDetailsWebView = usageDetailsWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UsageDetailsBinding bind(@NonNull View rootView) {
    int id;
    // If toolbar is absent the block breaks with id still set to the toolbar id.
    // usage_details_web_view is then not searched, and the toolbar is the view named.
    missingId: {
      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.usage_details_web_view;
      WebView usageDetailsWebView = ViewBindings.findChildViewById(rootView, id);
      if (usageDetailsWebView == null) {
        break missingId;
      }

      return new UsageDetailsBinding((ConstraintLayout) rootView, toolbar, usageDetailsWebView);
    }
    // getResourceName converts the failing id to its package:type/entry name for the message
    // below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Gives typed, final references to a web view, a keyboard spacer, a nested progress bar binding
 * and a toolbar found under a ConstraintLayout root. The static bind method looks up each child in
 * a fixed order and either builds the instance or throws, naming the first child that is absent;
 * getRoot returns that root.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.seldenia.customerapp.R;

public final class CreditCardIframeBinding implements ViewBinding {

    public final WebView creditCardIframeWebView;
    public final View keyboardSpacer;
    public final ProgressBarBinding progressBar;
    public final MaterialToolbar toolbar;
    private final ConstraintLayout rootView;

    private CreditCardIframeBinding(@NonNull ConstraintLayout rootView, @NonNull WebView creditCardIframeWebView,
                                    @NonNull View keyboardSpacer, @NonNull ProgressBarBinding progressBar,
                                    @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.creditCardIframeWebView = creditCardIframeWebView;
        this.keyboardSpacer = keyboardSpacer;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
    }

    public static CreditCardIframeBinding bind(@NonNull View rootView) {

        int id;
        // id is set before each lookup, so after a break it names the missing view. If
        // keyboard_spacer is absent, the web view check passes, id becomes R.id.keyboard_spacer,
        // and the message ends in id/keyboard_spacer.
        missingId:
        {
            id = R.id.credit_card_iframe_web_view;
            WebView creditCardIframeWebView = ViewBindings.findChildViewById(rootView, id);
            if (creditCardIframeWebView == null) {
                break missingId;
            }

            id = R.id.keyboard_spacer;
            View keyboardSpacer = ViewBindings.findChildViewById(rootView, id);
            if (keyboardSpacer == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The field stores this nested binding built from the found view, not the raw view.
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast happens only once all four children exist, so a root of another type fails
            // here with ClassCastException.
            return new CreditCardIframeBinding((ConstraintLayout) rootView, creditCardIframeWebView, keyboardSpacer,
                    binding_progressBar, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

/*
 * Binds the two child views of a help screen, a fragment container and a toolbar, under a
 * RelativeLayout root. bind looks up both ids in order and builds the object only when both are
 * found; otherwise it throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import org.seldenia.customerapp.R;

public final class HelpBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final FragmentContainerView helpNavHostFragment;

    @NonNull
    public final MaterialToolbar toolbar;

    private HelpBinding(@NonNull RelativeLayout rootView,
                        @NonNull FragmentContainerView helpNavHostFragment,
                        @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.helpNavHostFragment = helpNavHostFragment;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a RelativeLayout, or the cast in the return throws ClassCastException after
     * both lookups succeed.
     */
    @NonNull
    public static HelpBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // If help_nav_host_fragment is missing, toolbar is never looked up and the message
            // names help_nav_host_fragment.
            id = R.id.help_nav_host_fragment;
            FragmentContainerView helpNavHostFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
            if (helpNavHostFragment == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            return new HelpBinding((RelativeLayout) rootView, helpNavHostFragment, toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

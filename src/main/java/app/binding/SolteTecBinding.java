/*
 * Binds a list screen's views: a recycler, a toolbar, a loading overlay and an included
 * progress-bar layout. bind finds each by id in order and wraps the progress bar's view with
 * ProgressBarBinding.bind. It builds the instance only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class SolteTecBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final View loadingOverlay;

    @NonNull
    public final RecyclerView solteTecRecycler;

    @NonNull
    public final MaterialToolbar solteTecToolbar;

    @NonNull
    public final ProgressBarBinding progressBar;

    private SolteTecBinding(@NonNull ConstraintLayout rootView, @NonNull View loadingOverlay,
                             @NonNull RecyclerView solteTecRecycler, @NonNull MaterialToolbar solteTecToolbar,
                             @NonNull ProgressBarBinding progressBar) {
        this.rootView = rootView;
        this.loadingOverlay = loadingOverlay;
        this.solteTecRecycler = solteTecRecycler;
        this.solteTecToolbar = solteTecToolbar;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SolteTecBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            id = R.id.loading_overlay;
            // The overlay is kept as a plain View with no cast, so any view class under
            // loading_overlay is accepted.
            View loadingOverlay = ViewBindings.findChildViewById(rootView, id);
            if (loadingOverlay == null) {
                break missingId;
            }

            // The recycler field is filled from the past_bills_recycler id, and the toolbar below
            // from past_bills_toolbar, so a missing one is reported under those id names, not the
            // field names.
            id = R.id.past_bills_recycler;
            RecyclerView solteTecRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (solteTecRecycler == null) {
                break missingId;
            }

            id = R.id.past_bills_toolbar;
            MaterialToolbar solteTecToolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (solteTecToolbar == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The included progress layout is wrapped only after its view is known to be non-null.
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            return new SolteTecBinding((ConstraintLayout) rootView, loadingOverlay, solteTecRecycler,
                    solteTecToolbar, binding_progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

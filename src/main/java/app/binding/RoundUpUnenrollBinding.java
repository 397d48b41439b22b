/*
 * Holds final references to a switch, a title, a toolbar, a button and a nested progress bar
 * binding found under a ConstraintLayout root. bind finds the five children in a fixed order and
 * throws, naming the first one absent. Otherwise it calls the private constructor, and getRoot
 * returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class RoundUpUnenrollBinding implements ViewBinding {

    /**
     * A Material switch whose checked state is read or set directly on this field.
     */
    public final SwitchMaterial creditDonationsToggle;
    public final ProgressBarBinding progressBar;
    public final MaterialTextView roundItUpEnrolledTitle;
    public final MaterialToolbar toolbar;
    public final MaterialButton unenrollButton;
    private final ConstraintLayout rootView;

    private RoundUpUnenrollBinding(@NonNull ConstraintLayout rootView, @NonNull SwitchMaterial creditDonationsToggle,
                                   @NonNull ProgressBarBinding progressBar,
                                   @NonNull MaterialTextView roundItUpEnrolledTitle,
                                   @NonNull MaterialToolbar toolbar, @NonNull MaterialButton unenrollButton) {
        this.rootView = rootView;
        this.creditDonationsToggle = creditDonationsToggle;
        this.progressBar = progressBar;
        this.roundItUpEnrolledTitle = roundItUpEnrolledTitle;
        this.toolbar = toolbar;
        this.unenrollButton = unenrollButton;
    }

    public static RoundUpUnenrollBinding bind(@NonNull View rootView) {

        int id;
        // id is assigned before each search, so on a break it identifies the missing child. If
        // round_it_up_enrolled_title is absent, the switch and progress bar lookups succeed, the
        // progress bar binding is already built, and the message names round_it_up_enrolled_title.
        missingId:
        {
            id = R.id.credit_donations_toggle;
            SwitchMaterial creditDonationsToggle = ViewBindings.findChildViewById(rootView, id);
            if (creditDonationsToggle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Wraps the found view in its own binding; this object, not the view, becomes the
            // progressBar field.
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.round_it_up_enrolled_title;
            MaterialTextView roundItUpEnrolledTitle = ViewBindings.findChildViewById(rootView, id);
            if (roundItUpEnrolledTitle == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.unenroll_button;
            MaterialButton unenrollButton = ViewBindings.findChildViewById(rootView, id);
            if (unenrollButton == null) {
                break missingId;
            }

            // The cast needs the root itself to be a ConstraintLayout and runs only after all five
            // lookups succeeded.
            return new RoundUpUnenrollBinding((ConstraintLayout) rootView, creditDonationsToggle, binding_progressBar,
                    roundItUpEnrolledTitle, toolbar, unenrollButton);
        }
        // getResourceName returns package:type/entry, so the text ends with id/ and the missing
        // entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

/*
 * Holds final references to two password input layouts with their edit texts, a confirm label, a
 * criteria label, a title, a submit button and a nested progress bar binding, all under a
 * RelativeLayout root. bind searches for the nine children in a fixed order and throws, naming the
 * first one absent. Otherwise it builds the instance through the private constructor, and getRoot
 * returns the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class PasswordChangeBinding implements ViewBinding {

    /**
     * The edit text and its TextInputLayout are separate fields. Text is read from the edit text,
     * while the layout is where Material text fields carry error and hint state.
     */
    public final TextInputEditText confirmPasswordEditText;
    public final MaterialTextView confirmPasswordLabel;
    public final TextInputLayout confirmPasswordLayout;
    public final MaterialTextView passwordCriteriaLabel;
    public final TextInputEditText passwordEditText;
    public final TextInputLayout passwordLayout;
    public final MaterialTextView passwordTitle;
    public final ProgressBarBinding progressBar;
    public final MaterialButton submitPasswordButton;
    /**
     * Unlike the bindings here with a ConstraintLayout root, this root is a RelativeLayout, and
     * getRoot's return type follows it.
     */
    private final RelativeLayout rootView;

    private PasswordChangeBinding(@NonNull RelativeLayout rootView,
                                  @NonNull TextInputEditText confirmPasswordEditText,
                                  @NonNull MaterialTextView confirmPasswordLabel,
                                  @NonNull TextInputLayout confirmPasswordLayout,
                                  @NonNull MaterialTextView passwordCriteriaLabel,
                                  @NonNull TextInputEditText passwordEditText,
                                  @NonNull TextInputLayout passwordLayout,
                                  @NonNull MaterialTextView passwordTitle,
                                  @NonNull ProgressBarBinding progressBar,
                                  @NonNull MaterialButton submitPasswordButton) {
        this.rootView = rootView;
        this.confirmPasswordEditText = confirmPasswordEditText;
        this.confirmPasswordLabel = confirmPasswordLabel;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.passwordCriteriaLabel = passwordCriteriaLabel;
        this.passwordEditText = passwordEditText;
        this.passwordLayout = passwordLayout;
        this.passwordTitle = passwordTitle;
        this.progressBar = progressBar;
        this.submitPasswordButton = submitPasswordButton;
    }

    public static PasswordChangeBinding bind(@NonNull View rootView) {

        int id;
        // id is updated before every lookup so that breaking out leaves it on the absent child.
        // For example, with password_edit_text missing, the first four searches succeed and id
        // becomes R.id.password_edit_text. The later layout, title, progress bar and button are
        // never searched, and the exception names password_edit_text.
        missingId:
        {
            id = R.id.confirm_password_edit_text;
            // findChildViewById returns null when the id is absent, which is the only case the
            // checks below handle. A view of the wrong class under this id throws
            // ClassCastException on assignment instead.
            TextInputEditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordEditText == null) {
                break missingId;
            }

            id = R.id.confirm_password_label;
            MaterialTextView confirmPasswordLabel = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordLabel == null) {
                break missingId;
            }

            id = R.id.confirm_password_layout;
            TextInputLayout confirmPasswordLayout = ViewBindings.findChildViewById(rootView, id);
            if (confirmPasswordLayout == null) {
                break missingId;
            }

            id = R.id.password_criteria_label;
            MaterialTextView passwordCriteriaLabel = ViewBindings.findChildViewById(rootView, id);
            if (passwordCriteriaLabel == null) {
                break missingId;
            }

            id = R.id.password_edit_text;
            TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
            if (passwordEditText == null) {
                break missingId;
            }

            id = R.id.password_layout;
            TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
            if (passwordLayout == null) {
                break missingId;
            }

            id = R.id.password_title;
            MaterialTextView passwordTitle = ViewBindings.findChildViewById(rootView, id);
            if (passwordTitle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // Built immediately after its view is found, before submit_password_button is checked;
            // the field keeps this binding rather than the raw view.
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.submit_password_button;
            MaterialButton submitPasswordButton = ViewBindings.findChildViewById(rootView, id);
            if (submitPasswordButton == null) {
                break missingId;
            }

            // The cast to RelativeLayout happens only after all nine children exist, so a root of
            // another type throws ClassCastException here.
            return new PasswordChangeBinding((RelativeLayout) rootView, confirmPasswordEditText, confirmPasswordLabel,
                    confirmPasswordLayout, passwordCriteriaLabel, passwordEditText, passwordLayout, passwordTitle,
                    binding_progressBar, submitPasswordButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

}

/*
 * Collects final, typed references to a cancel button, an edit icon, several text views, a
 * divider, a tap target, a toolbar and a nested progress bar binding under a ConstraintLayout
 * root. bind checks the nine required children in a fixed order and throws at the first one that
 * is absent. Only when all nine exist does it call the private constructor, and getRoot returns
 * the root that was passed in. The fields are final and refer to the views found in the tree given
 * to bind.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class EmailUpdateBinding implements ViewBinding {

    public final MaterialButton cancelButton;
    public final AppCompatImageView editEmail;
    public final MaterialTextView email;
    public final View emailDivider;
    public final MaterialTextView emailLabel;
    public final MaterialTextView paperlessManageTitle;
    public final ProgressBarBinding progressBar;
    public final MaterialToolbar toolbar;
    public final View updateEmailTarget;
    /**
     * Private, and read through getRoot, whose return type narrows ViewBinding's View to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    private EmailUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton,
                               @NonNull AppCompatImageView editEmail, @NonNull MaterialTextView email,
                               @NonNull View emailDivider, @NonNull MaterialTextView emailLabel,
                               @NonNull MaterialTextView paperlessManageTitle, @NonNull ProgressBarBinding progressBar,
                               @NonNull MaterialToolbar toolbar, @NonNull View updateEmailTarget) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.editEmail = editEmail;
        this.email = email;
        this.emailDivider = emailDivider;
        this.emailLabel = emailLabel;
        this.paperlessManageTitle = paperlessManageTitle;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.updateEmailTarget = updateEmailTarget;
    }

    public static EmailUpdateBinding bind(@NonNull View rootView) {

        int id;
        // Each lookup first stores its id, so a break out of this labelled block leaves id holding
        // the first absent child, and later children are never checked. For example, with email
        // missing but cancel_button and edit_email present, id ends as R.id.email.
        missingId:
        {
            id = R.id.cancel_button;
            MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.edit_email;
            AppCompatImageView editEmail = ViewBindings.findChildViewById(rootView, id);
            if (editEmail == null) {
                break missingId;
            }

            id = R.id.email;
            MaterialTextView email = ViewBindings.findChildViewById(rootView, id);
            if (email == null) {
                break missingId;
            }

            id = R.id.email_divider;
            View emailDivider = ViewBindings.findChildViewById(rootView, id);
            if (emailDivider == null) {
                break missingId;
            }

            id = R.id.email_label;
            MaterialTextView emailLabel = ViewBindings.findChildViewById(rootView, id);
            if (emailLabel == null) {
                break missingId;
            }

            id = R.id.paperless_manage_title;
            MaterialTextView paperlessManageTitle = ViewBindings.findChildViewById(rootView, id);
            if (paperlessManageTitle == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            // The progress bar's own binding is built as soon as its view is found, before toolbar
            // and update_email_target are checked, and it is stored in place of the raw view.
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.update_email_target;
            View updateEmailTarget = ViewBindings.findChildViewById(rootView, id);
            if (updateEmailTarget == null) {
                break missingId;
            }

            // The root cast runs only after all nine children were found, so a wrong root type
            // surfaces as ClassCastException rather than as a missing-view error.
            return new EmailUpdateBinding((ConstraintLayout) rootView, cancelButton, editEmail, email, emailDivider,
                    emailLabel, paperlessManageTitle, binding_progressBar, toolbar, updateEmailTarget);
        }
        // getResourceName yields the package:type/entry form, so the message ends with id/ and the
        // entry name of the missing child.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

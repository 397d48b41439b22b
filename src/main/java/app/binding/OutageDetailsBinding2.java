/*
 * Binds seven required children under a ConstraintLayout root into final typed fields; the
 * children include a nested ConstraintLayout container, an error icon and several text views. bind
 * searches the root for each id in alphabetical order of the ids, stops and throws at the first
 * absent one, and otherwise passes everything to the private constructor. getRoot returns the
 * root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class OutageDetailsBinding2 implements ViewBinding {

    /**
     * This is a child ConstraintLayout found by main_container, distinct from the private root. It
     * is declared apart from the other fields but set the same way in the constructor.
     */
    public final ConstraintLayout mainContainer;

    public final View bottomBuffer;
    public final MaterialTextView customerCount;
    public final AppCompatImageView errorIcon;
    public final MaterialTextView estimatedRestorationTime;
    public final MaterialTextView outageReportedTime;
    public final MaterialTextView statusMessage;
    private final ConstraintLayout rootView;

    /**
     * Parameter order follows the lookup order in bind, with mainContainer fifth, not the field
     * declaration order. bind passes arguments by position, so reordering parameters without
     * reordering that call would silently swap same-typed arguments, such as two MaterialTextView
     * views.
     */
    private OutageDetailsBinding2(@NonNull ConstraintLayout rootView, @NonNull View bottomBuffer,
                                  @NonNull MaterialTextView customerCount, @NonNull AppCompatImageView errorIcon,
                                  @NonNull MaterialTextView estimatedRestorationTime,
                                  @NonNull ConstraintLayout mainContainer,
                                  @NonNull MaterialTextView outageReportedTime,
                                  @NonNull MaterialTextView statusMessage) {
        this.rootView = rootView;
        this.bottomBuffer = bottomBuffer;
        this.customerCount = customerCount;
        this.errorIcon = errorIcon;
        this.estimatedRestorationTime = estimatedRestorationTime;
        this.mainContainer = mainContainer;
        this.outageReportedTime = outageReportedTime;
        this.statusMessage = statusMessage;
    }

    public static OutageDetailsBinding2 bind(@NonNull View rootView) {

        int id;
        // id always holds the id of the lookup in progress, so breaking out reports exactly that
        // view. If error_icon is absent, bottom_buffer and customer_count pass and the message
        // names error_icon.
        missingId:
        {
            id = R.id.bottom_buffer;
            View bottomBuffer = ViewBindings.findChildViewById(rootView, id);
            if (bottomBuffer == null) {
                break missingId;
            }

            id = R.id.customer_count;
            MaterialTextView customerCount = ViewBindings.findChildViewById(rootView, id);
            if (customerCount == null) {
                break missingId;
            }

            id = R.id.error_icon;
            AppCompatImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
            if (errorIcon == null) {
                break missingId;
            }

            id = R.id.estimated_restoration_time;
            MaterialTextView estimatedRestorationTime = ViewBindings.findChildViewById(rootView, id);
            if (estimatedRestorationTime == null) {
                break missingId;
            }

            id = R.id.main_container;
            ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
            if (mainContainer == null) {
                break missingId;
            }

            id = R.id.outage_reported_time;
            MaterialTextView outageReportedTime = ViewBindings.findChildViewById(rootView, id);
            if (outageReportedTime == null) {
                break missingId;
            }

            id = R.id.status_message;
            MaterialTextView statusMessage = ViewBindings.findChildViewById(rootView, id);
            if (statusMessage == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded; the cast assumes the root itself is a
            // ConstraintLayout.
            return new OutageDetailsBinding2((ConstraintLayout) rootView, bottomBuffer, customerCount, errorIcon,
                    estimatedRestorationTime, mainContainer, outageReportedTime, statusMessage);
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

/*
 * Wraps one outage-report layout (an address, two time texts, an icon, a divider and a report
 * button), all found by the static bind method. bind checks six ids in a fixed order and creates
 * the instance only when each is present, so its fields are never null. The first absent id ends
 * the search and is reported by name in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class OutageReportBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView address;

    /**
     * Kept as a plain View with no cast, so any widget class under the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialTextView estimatedRestorationTime;

    @NonNull
    public final AppCompatImageView outageIcon;

    @NonNull
    public final MaterialTextView outageReportedTime;

    @NonNull
    public final MaterialButton reportOutageButton;

    private OutageReportBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView address,
                                @NonNull View divider, @NonNull MaterialTextView estimatedRestorationTime,
                                @NonNull AppCompatImageView outageIcon,
                                @NonNull MaterialTextView outageReportedTime,
                                @NonNull MaterialButton reportOutageButton) {
        this.rootView = rootView;
        this.address = address;
        this.divider = divider;
        this.estimatedRestorationTime = estimatedRestorationTime;
        this.outageIcon = outageIcon;
        this.outageReportedTime = outageReportedTime;
        this.reportOutageButton = reportOutageButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout, and each child must match the class it is cast to;
     * otherwise a ClassCastException is thrown instead of the missing-view error.
     */
    @NonNull
    public static OutageReportBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Setting id before each lookup lets a break carry the failing id. For example, a
            // layout lacking outage_icon stops there with id equal to R.id.outage_icon, and
            // outage_reported_time and report_outage_button are never searched.
            id = R.id.address;
            MaterialTextView address = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (address == null) {
                break missingId;
            }

            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.estimated_restoration_time;
            MaterialTextView estimatedRestorationTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (estimatedRestorationTime == null) {
                break missingId;
            }

            id = R.id.outage_icon;
            AppCompatImageView outageIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (outageIcon == null) {
                break missingId;
            }

            id = R.id.outage_reported_time;
            MaterialTextView outageReportedTime = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (outageReportedTime == null) {
                break missingId;
            }

            id = R.id.report_outage_button;
            MaterialButton reportOutageButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (reportOutageButton == null) {
                break missingId;
            }

            return new OutageReportBinding((ConstraintLayout) rootView, address, divider,
                    estimatedRestorationTime, outageIcon, outageReportedTime, reportOutageButton);
        }
        // getResourceName turns the id into its "package:id/name" string for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Holds final typed references to a toolbar, an address picker made of a TextInputLayout and its
 * dropdown, a report button, status texts, an icon, a background, a divider, and the
 * ConstraintLayout helpers Group and Barrier. bind looks up all thirteen children under the
 * ConstraintLayout root in a fixed order. It throws for the first one missing and otherwise
 * constructs the instance; getRoot returns that root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class OutageStatusBinding2 implements ViewBinding {

    /**
     * A ConstraintLayout Group: setting its visibility applies to every view it references, and
     * those references are not defined in this class.
     */
    public final Group outageStatusGroup;
    public final TextInputLayout premiseAddresses;
    public final MaterialAutoCompleteTextView premiseAddressesDropdown;
    public final MaterialButton reportOutageButton;
    public final MaterialTextView selectAddressLabel;
    public final MaterialTextView status;
    public final View statusBackground;
    /**
     * A Barrier only positions constraints from the views it references and draws nothing itself.
     * It is still a View, so the same null lookup applies.
     */
    public final Barrier statusBarrier;
    public final View statusDivider;
    public final AppCompatImageView statusIcon;
    public final MaterialTextView statusLabel;
    public final MaterialTextView statusMessageLabel;
    public final MaterialToolbar toolbar;
    /**
     * Set only by the constructor from bind's argument, and kept private so it is read through
     * getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Private, so bind is the only way to obtain an instance, and every field is non-null once the
     * instance is built.
     */
    private OutageStatusBinding2(@NonNull ConstraintLayout rootView, @NonNull Group outageStatusGroup,
                                 @NonNull TextInputLayout premiseAddresses,
                                 @NonNull MaterialAutoCompleteTextView premiseAddressesDropdown,
                                 @NonNull MaterialButton reportOutageButton, @NonNull MaterialTextView selectAddressLabel,
                                 @NonNull MaterialTextView status, @NonNull View statusBackground,
                                 @NonNull Barrier statusBarrier, @NonNull View statusDivider,
                                 @NonNull AppCompatImageView statusIcon, @NonNull MaterialTextView statusLabel,
                                 @NonNull MaterialTextView statusMessageLabel, @NonNull MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.outageStatusGroup = outageStatusGroup;
        this.premiseAddresses = premiseAddresses;
        this.premiseAddressesDropdown = premiseAddressesDropdown;
        this.reportOutageButton = reportOutageButton;
        this.selectAddressLabel = selectAddressLabel;
        this.status = status;
        this.statusBackground = statusBackground;
        this.statusBarrier = statusBarrier;
        this.statusDivider = statusDivider;
        this.statusIcon = statusIcon;
        this.statusLabel = statusLabel;
        this.statusMessageLabel = statusMessageLabel;
        this.toolbar = toolbar;
    }

    public static OutageStatusBinding2 bind(@NonNull View rootView) {

        int id;
        // id is overwritten before each search, so a break leaves it pointing at the first missing
        // child and later children are not searched. With status_barrier absent, the first seven
        // lookups succeed, id becomes R.id.status_barrier, and the message ends in
        // id/status_barrier.
        missingId:
        {
            id = R.id.outage_status_group;
            // findChildViewById is generic in its return type, so this assignment to Group is an
            // unchecked cast. A view of a different class under this id fails here with
            // ClassCastException, not with the missing-view message.
            Group outageStatusGroup = ViewBindings.findChildViewById(rootView, id);
            if (outageStatusGroup == null) {
                break missingId;
            }

            id = R.id.premise_addresses;
            TextInputLayout premiseAddresses = ViewBindings.findChildViewById(rootView, id);
            if (premiseAddresses == null) {
                break missingId;
            }

            id = R.id.premise_addresses_dropdown;
            MaterialAutoCompleteTextView premiseAddressesDropdown = ViewBindings.findChildViewById(rootView, id);
            if (premiseAddressesDropdown == null) {
                break missingId;
            }

            id = R.id.report_outage_button;
            MaterialButton reportOutageButton = ViewBindings.findChildViewById(rootView, id);
            if (reportOutageButton == null) {
                break missingId;
            }

            id = R.id.select_address_label;
            MaterialTextView selectAddressLabel = ViewBindings.findChildViewById(rootView, id);
            if (selectAddressLabel == null) {
                break missingId;
            }

            id = R.id.status;
            MaterialTextView status = ViewBindings.findChildViewById(rootView, id);
            if (status == null) {
                break missingId;
            }

            id = R.id.status_background;
            View statusBackground = ViewBindings.findChildViewById(rootView, id);
            if (statusBackground == null) {
                break missingId;
            }

            id = R.id.status_barrier;
            Barrier statusBarrier = ViewBindings.findChildViewById(rootView, id);
            if (statusBarrier == null) {
                break missingId;
            }

            id = R.id.status_divider;
            View statusDivider = ViewBindings.findChildViewById(rootView, id);
            if (statusDivider == null) {
                break missingId;
            }

            id = R.id.status_icon;
            AppCompatImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            id = R.id.status_label;
            MaterialTextView statusLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusLabel == null) {
                break missingId;
            }

            id = R.id.status_message_label;
            MaterialTextView statusMessageLabel = ViewBindings.findChildViewById(rootView, id);
            if (statusMessageLabel == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Only reached when all thirteen lookups found a view. The argument list must match
            // the constructor's positional order, where many parameters share MaterialTextView or
            // View types and a swap would still compile.
            return new OutageStatusBinding2((ConstraintLayout) rootView, outageStatusGroup, premiseAddresses,
                    premiseAddressesDropdown, reportOutageButton, selectAddressLabel, status, statusBackground,
                    statusBarrier, statusDivider, statusIcon, statusLabel, statusMessageLabel, toolbar);
        }
        // getResourceName returns the package:type/entry form, so the exception text carries the
        // full resource name of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type and returns the
     * root bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

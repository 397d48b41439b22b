/*
 * Binds the views of one payment-location layout: name, type, address and hours texts, an icon, a
 * divider and a directions button. The static bind method searches the root for seven ids in order
 * and builds the object only when every one is found. The first absent id is named in a thrown
 * NullPointerException, and later ids are not checked.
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

public final class PaymentLocationBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView address;

    /**
     * A plain View with no cast, so any view class under the divider id is accepted.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final MaterialButton getDirectionsButton;

    @NonNull
    public final MaterialTextView hours;

    @NonNull
    public final AppCompatImageView paymentIcon;

    @NonNull
    public final MaterialTextView paymentLocationName;

    @NonNull
    public final MaterialTextView paymentLocationType;

    private PaymentLocationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView address,
                                   @NonNull View divider, @NonNull MaterialButton getDirectionsButton,
                                   @NonNull MaterialTextView hours, @NonNull AppCompatImageView paymentIcon,
                                   @NonNull MaterialTextView paymentLocationName,
                                   @NonNull MaterialTextView paymentLocationType) {
        this.rootView = rootView;
        this.address = address;
        this.divider = divider;
        this.getDirectionsButton = getDirectionsButton;
        this.hours = hours;
        this.paymentIcon = paymentIcon;
        this.paymentLocationName = paymentLocationName;
        this.paymentLocationType = paymentLocationType;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout holding all seven ids with the classes they are cast to;
     * a wrong class under an id throws ClassCastException.
     */
    @NonNull
    public static PaymentLocationBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is written before each lookup so a break reports that id. For example, if hours
            // is absent, id is R.id.hours, and payment_icon, payment_location_name and
            // payment_location_type are skipped.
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

            id = R.id.get_directions_button;
            MaterialButton getDirectionsButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (getDirectionsButton == null) {
                break missingId;
            }

            id = R.id.hours;
            MaterialTextView hours = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (hours == null) {
                break missingId;
            }

            id = R.id.payment_icon;
            AppCompatImageView paymentIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (paymentIcon == null) {
                break missingId;
            }

            id = R.id.payment_location_name;
            MaterialTextView paymentLocationName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentLocationName == null) {
                break missingId;
            }

            id = R.id.payment_location_type;
            MaterialTextView paymentLocationType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentLocationType == null) {
                break missingId;
            }

            return new PaymentLocationBinding((ConstraintLayout) rootView, address, divider, getDirectionsButton,
                    hours, paymentIcon, paymentLocationName, paymentLocationType);
        }
        // Turns the numeric id into its "package:id/name" form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

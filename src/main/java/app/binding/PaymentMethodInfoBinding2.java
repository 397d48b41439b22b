/*
 * Gives typed access to one saved-payment-method layout: a radio button used as the title, name,
 * number and expiry texts, an options icon, and a ConstraintLayout Group. bind searches the root
 * for six ids in order and constructs the object only when all are present, so no field is null.
 * The first missing id is reported by resource name in a NullPointerException.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class PaymentMethodInfoBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Group is itself a View in the hierarchy, so it is found by id like the
     * others. Changing its visibility applies to the views it references, which are set in the
     * layout, not here.
     */
    @NonNull
    public final Group paymentMethodInfoGroup;

    @NonNull
    public final AppCompatImageView paymentMethodOptionsButton;

    /**
     * The title is a MaterialRadioButton rather than a text view, so checked state is held by this
     * view.
     */
    @NonNull
    public final MaterialRadioButton paymentMethodTitle;

    @NonNull
    public final MaterialTextView savedExpiredDate;

    @NonNull
    public final MaterialTextView savedPaymentMethodName;

    @NonNull
    public final MaterialTextView savedPaymentMethodNumber;

    private PaymentMethodInfoBinding2(@NonNull ConstraintLayout rootView,
                                      @NonNull Group paymentMethodInfoGroup,
                                      @NonNull AppCompatImageView paymentMethodOptionsButton,
                                      @NonNull MaterialRadioButton paymentMethodTitle,
                                      @NonNull MaterialTextView savedExpiredDate,
                                      @NonNull MaterialTextView savedPaymentMethodName,
                                      @NonNull MaterialTextView savedPaymentMethodNumber) {
        this.rootView = rootView;
        this.paymentMethodInfoGroup = paymentMethodInfoGroup;
        this.paymentMethodOptionsButton = paymentMethodOptionsButton;
        this.paymentMethodTitle = paymentMethodTitle;
        this.savedExpiredDate = savedExpiredDate;
        this.savedPaymentMethodName = savedPaymentMethodName;
        this.savedPaymentMethodNumber = savedPaymentMethodNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * rootView must be a ConstraintLayout, and each id below must carry the class it is cast to. A
     * mismatch throws ClassCastException, not the missing-view error.
     */
    @NonNull
    public static PaymentMethodInfoBinding2 bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Setting id first means a break reports this lookup. For example, if
            // saved_expired_date is absent, id is R.id.saved_expired_date and the two
            // saved_payment_method ids are never searched.
            id = R.id.payment_method_info_group;
            Group paymentMethodInfoGroup = (Group) ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodInfoGroup == null) {
                break missingId;
            }

            id = R.id.payment_method_options_button;
            AppCompatImageView paymentMethodOptionsButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodOptionsButton == null) {
                break missingId;
            }

            id = R.id.payment_method_title;
            MaterialRadioButton paymentMethodTitle = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodTitle == null) {
                break missingId;
            }

            id = R.id.saved_expired_date;
            MaterialTextView savedExpiredDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (savedExpiredDate == null) {
                break missingId;
            }

            id = R.id.saved_payment_method_name;
            MaterialTextView savedPaymentMethodName = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (savedPaymentMethodName == null) {
                break missingId;
            }

            id = R.id.saved_payment_method_number;
            MaterialTextView savedPaymentMethodNumber = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (savedPaymentMethodNumber == null) {
                break missingId;
            }

            return new PaymentMethodInfoBinding2((ConstraintLayout) rootView, paymentMethodInfoGroup,
                    paymentMethodOptionsButton, paymentMethodTitle, savedExpiredDate,
                    savedPaymentMethodName, savedPaymentMethodNumber);
        }
        // Converts the id into "package:id/name" text for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

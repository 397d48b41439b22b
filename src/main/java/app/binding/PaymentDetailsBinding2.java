/*
 * Gives typed access to the views of a payment-details layout: amount, date, type, bank and
 * expiration texts, their labels, a donation amount and three dividers. The static bind method
 * searches the root for each of twelve ids in a fixed order. It calls the private constructor only
 * when all are found, so a built instance has no null field. A missing id stops the search and
 * raises a NullPointerException whose message carries that id's resource name.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

/**
 * Instances come only from bind; all fields are final and set once.
 */
public final class PaymentDetailsBinding2 implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView donationAmount;

    /**
     * The three divider fields are typed View and taken without a cast, so the layout may use any
     * view class for them.
     */
    @NonNull
    public final View paymentAccountDivider;

    @NonNull
    public final MaterialTextView paymentAmount;

    @NonNull
    public final View paymentAmountDivider;

    @NonNull
    public final MaterialTextView paymentAmountLabel;

    @NonNull
    public final MaterialTextView paymentBank;

    @NonNull
    public final MaterialTextView paymentDate;

    @NonNull
    public final View paymentDateDivider;

    @NonNull
    public final MaterialTextView paymentDateLabel;

    @NonNull
    public final MaterialTextView paymentExpirationDate;

    @NonNull
    public final MaterialTextView paymentType;

    @NonNull
    public final MaterialTextView paymentTypeLabel;

    /**
     * Only assigns; bind ensures every argument is non-null before calling it.
     */
    private PaymentDetailsBinding2(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView donationAmount,
                                   @NonNull View paymentAccountDivider, @NonNull MaterialTextView paymentAmount,
                                   @NonNull View paymentAmountDivider,
                                   @NonNull MaterialTextView paymentAmountLabel,
                                   @NonNull MaterialTextView paymentBank, @NonNull MaterialTextView paymentDate,
                                   @NonNull View paymentDateDivider,
                                   @NonNull MaterialTextView paymentDateLabel,
                                   @NonNull MaterialTextView paymentExpirationDate,
                                   @NonNull MaterialTextView paymentType,
                                   @NonNull MaterialTextView paymentTypeLabel) {
        this.rootView = rootView;
        this.donationAmount = donationAmount;
        this.paymentAccountDivider = paymentAccountDivider;
        this.paymentAmount = paymentAmount;
        this.paymentAmountDivider = paymentAmountDivider;
        this.paymentAmountLabel = paymentAmountLabel;
        this.paymentBank = paymentBank;
        this.paymentDate = paymentDate;
        this.paymentDateDivider = paymentDateDivider;
        this.paymentDateLabel = paymentDateLabel;
        this.paymentExpirationDate = paymentExpirationDate;
        this.paymentType = paymentType;
        this.paymentTypeLabel = paymentTypeLabel;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Precondition: rootView is a ConstraintLayout, and each id below sits in its subtree with the
     * class it is cast to. A present view of the wrong class throws ClassCastException, not the
     * missing-view error.
     */
    @NonNull
    public static PaymentDetailsBinding2 bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // The block's final statement returns, so control falls past it only by break, with id
        // holding the failed lookup.
        missingId: {
            // Lookups run in this order and each one writes id first. Example: with
            // donation_amount through payment_bank present but payment_date absent, the break
            // leaves id at R.id.payment_date, and the five ids after it are not searched.
            id = R.id.donation_amount;
            MaterialTextView donationAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (donationAmount == null) {
                break missingId;
            }

            id = R.id.payment_account_divider;
            // Divider lookups keep the plain View result, but a missing divider still stops bind
            // like any other view.
            View paymentAccountDivider = ViewBindings.findChildViewById(rootView, id);
            if (paymentAccountDivider == null) {
                break missingId;
            }

            id = R.id.payment_amount;
            MaterialTextView paymentAmount = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentAmount == null) {
                break missingId;
            }

            id = R.id.payment_amount_divider;
            View paymentAmountDivider = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountDivider == null) {
                break missingId;
            }

            id = R.id.payment_amount_label;
            MaterialTextView paymentAmountLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountLabel == null) {
                break missingId;
            }

            id = R.id.payment_bank;
            MaterialTextView paymentBank = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentBank == null) {
                break missingId;
            }

            id = R.id.payment_date;
            MaterialTextView paymentDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentDate == null) {
                break missingId;
            }

            id = R.id.payment_date_divider;
            View paymentDateDivider = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateDivider == null) {
                break missingId;
            }

            id = R.id.payment_date_label;
            MaterialTextView paymentDateLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentDateLabel == null) {
                break missingId;
            }

            id = R.id.payment_expiration_date;
            MaterialTextView paymentExpirationDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentExpirationDate == null) {
                break missingId;
            }

            id = R.id.payment_type;
            MaterialTextView paymentType = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentType == null) {
                break missingId;
            }

            id = R.id.payment_type_label;
            MaterialTextView paymentTypeLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (paymentTypeLabel == null) {
                break missingId;
            }

            // The root cast comes last, after all twelve lookups have succeeded.
            return new PaymentDetailsBinding2((ConstraintLayout) rootView, donationAmount,
                    paymentAccountDivider, paymentAmount, paymentAmountDivider, paymentAmountLabel,
                    paymentBank, paymentDate, paymentDateDivider, paymentDateLabel,
                    paymentExpirationDate, paymentType, paymentTypeLabel);
        }
        // Produces the full "package:id/entry" name, so the message reads "Missing required view
        // with ID: " followed by that name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

/*
 * Binds fourteen children under a ConstraintLayout root. They are bank name and expiration date
 * texts, plus three parallel sets for payment amount, date and method, each made of a label, a
 * value text, a divider and a plain View target. bind searches them in a fixed order and throws at
 * the first absent one. Only when every search succeeds does the private constructor store them in
 * final fields, and getRoot returns the root.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class PaymentDetailsBinding implements ViewBinding {

    /**
     * Like every field here, it is public and final, assigned once in the constructor and never
     * null after bind returns.
     */
    public final MaterialTextView bankName;
    public final MaterialTextView expirationDate;
    public final MaterialTextView paymentAmount;
    public final View paymentAmountDivider;
    public final MaterialTextView paymentAmountLabel;
    /**
     * Typed as View, so no text API is reachable through this field. The amount, date and method
     * sets each have one such target and one divider.
     */
    public final View paymentAmountTarget;
    public final MaterialTextView paymentDate;
    public final View paymentDateDivider;
    public final MaterialTextView paymentDateLabel;
    public final View paymentDateTarget;
    public final MaterialTextView paymentMethod;
    public final View paymentMethodDivider;
    public final MaterialTextView paymentMethodLabel;
    public final View paymentMethodTarget;
    /**
     * Set once by the constructor and read through getRoot, which returns it as a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Fifteen parameters, many sharing MaterialTextView or View types. bind passes them by
     * position, so reordering parameters without the call would compile and silently swap views,
     * for example paymentAmountDivider with paymentAmountTarget.
     */
    private PaymentDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView bankName,
                                  @NonNull MaterialTextView expirationDate, @NonNull MaterialTextView paymentAmount,
                                  @NonNull View paymentAmountDivider, @NonNull MaterialTextView paymentAmountLabel,
                                  @NonNull View paymentAmountTarget, @NonNull MaterialTextView paymentDate,
                                  @NonNull View paymentDateDivider, @NonNull MaterialTextView paymentDateLabel,
                                  @NonNull View paymentDateTarget, @NonNull MaterialTextView paymentMethod,
                                  @NonNull View paymentMethodDivider, @NonNull MaterialTextView paymentMethodLabel,
                                  @NonNull View paymentMethodTarget) {
        this.rootView = rootView;
        this.bankName = bankName;
        this.expirationDate = expirationDate;
        this.paymentAmount = paymentAmount;
        this.paymentAmountDivider = paymentAmountDivider;
        this.paymentAmountLabel = paymentAmountLabel;
        this.paymentAmountTarget = paymentAmountTarget;
        this.paymentDate = paymentDate;
        this.paymentDateDivider = paymentDateDivider;
        this.paymentDateLabel = paymentDateLabel;
        this.paymentDateTarget = paymentDateTarget;
        this.paymentMethod = paymentMethod;
        this.paymentMethodDivider = paymentMethodDivider;
        this.paymentMethodLabel = paymentMethodLabel;
        this.paymentMethodTarget = paymentMethodTarget;
    }

    public static PaymentDetailsBinding bind(@NonNull View rootView) {

        int id;
        // Each step writes its id first, so after a break id is the first missing child and
        // nothing later is searched. For instance, if payment_date_divider is absent, the first
        // seven lookups through payment_date succeed, id becomes R.id.payment_date_divider, and
        // the message ends in id/payment_date_divider.
        missingId:
        {
            id = R.id.bank_name;
            // findChildViewById's return type is inferred from this assignment, so a
            // non-MaterialTextView under bank_name throws ClassCastException here rather than
            // reaching the missing-view path.
            MaterialTextView bankName = ViewBindings.findChildViewById(rootView, id);
            if (bankName == null) {
                break missingId;
            }

            id = R.id.expiration_date;
            MaterialTextView expirationDate = ViewBindings.findChildViewById(rootView, id);
            if (expirationDate == null) {
                break missingId;
            }

            id = R.id.payment_amount;
            MaterialTextView paymentAmount = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmount == null) {
                break missingId;
            }

            id = R.id.payment_amount_divider;
            View paymentAmountDivider = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountDivider == null) {
                break missingId;
            }

            id = R.id.payment_amount_label;
            MaterialTextView paymentAmountLabel = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountLabel == null) {
                break missingId;
            }

            id = R.id.payment_amount_target;
            View paymentAmountTarget = ViewBindings.findChildViewById(rootView, id);
            if (paymentAmountTarget == null) {
                break missingId;
            }

            id = R.id.payment_date;
            MaterialTextView paymentDate = ViewBindings.findChildViewById(rootView, id);
            if (paymentDate == null) {
                break missingId;
            }

            id = R.id.payment_date_divider;
            View paymentDateDivider = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateDivider == null) {
                break missingId;
            }

            id = R.id.payment_date_label;
            MaterialTextView paymentDateLabel = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateLabel == null) {
                break missingId;
            }

            id = R.id.payment_date_target;
            View paymentDateTarget = ViewBindings.findChildViewById(rootView, id);
            if (paymentDateTarget == null) {
                break missingId;
            }

            id = R.id.payment_method;
            MaterialTextView paymentMethod = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethod == null) {
                break missingId;
            }

            id = R.id.payment_method_divider;
            View paymentMethodDivider = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodDivider == null) {
                break missingId;
            }

            id = R.id.payment_method_label;
            MaterialTextView paymentMethodLabel = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodLabel == null) {
                break missingId;
            }

            id = R.id.payment_method_target;
            View paymentMethodTarget = ViewBindings.findChildViewById(rootView, id);
            if (paymentMethodTarget == null) {
                break missingId;
            }

            // Reached only with all fourteen children found. The root cast can still fail with
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new PaymentDetailsBinding((ConstraintLayout) rootView, bankName, expirationDate, paymentAmount,
                    paymentAmountDivider, paymentAmountLabel, paymentAmountTarget, paymentDate, paymentDateDivider,
                    paymentDateLabel, paymentDateTarget, paymentMethod, paymentMethodDivider, paymentMethodLabel,
                    paymentMethodTarget);
        }
        // Reached only through a break, and getResourceName gives the package:type/entry form of
        // id. Java keeps labels apart from variables, so this local may reuse the label's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * A covariant override of ViewBinding.getRoot that narrows its View result.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}

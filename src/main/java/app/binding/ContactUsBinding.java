/*
 * Collects the ten text and toolbar views of a contact-us screen into one object, found once by
 * the static bind method from an inflated root. bind looks up each id in turn and casts it to the
 * expected widget type. It calls the private constructor only if all are present, so every field
 * of a built instance is non-null. On the first absent id it throws a NullPointerException
 * carrying that id's resource name, and the views after it are not looked up.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

/**
 * Created only by bind. It holds references to views that live in the root's hierarchy, not copies
 * of their text.
 */
public final class ContactUsBinding implements ViewBinding {
    /**
     * The root passed to bind; getRoot returns this same object.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialTextView contactUsHeader;

    @NonNull
    public final MaterialTextView contactUsText;

    @NonNull
    public final MaterialTextView selectpayHeader;

    @NonNull
    public final MaterialTextView selectpayTermsConditions;

    @NonNull
    public final MaterialTextView selectpayTermsConditionsTitle;

    @NonNull
    public final MaterialTextView statementLiabilityHarmlessHeader;

    @NonNull
    public final MaterialTextView statementLiabilityHarmlessText;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialTextView unauthorizedUseHeader;

    @NonNull
    public final MaterialTextView unauthorizedUseText;

    /**
     * Assigns only; bind has done every null check before calling it.
     */
    private ContactUsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialTextView contactUsHeader,
                             @NonNull MaterialTextView contactUsText, @NonNull MaterialTextView selectpayHeader,
                             @NonNull MaterialTextView selectpayTermsConditions,
                             @NonNull MaterialTextView selectpayTermsConditionsTitle,
                             @NonNull MaterialTextView statementLiabilityHarmlessHeader,
                             @NonNull MaterialTextView statementLiabilityHarmlessText,
                             @NonNull MaterialToolbar toolbar,
                             @NonNull MaterialTextView unauthorizedUseHeader,
                             @NonNull MaterialTextView unauthorizedUseText) {
        this.rootView = rootView;
        this.contactUsHeader = contactUsHeader;
        this.contactUsText = contactUsText;
        this.selectpayHeader = selectpayHeader;
        this.selectpayTermsConditions = selectpayTermsConditions;
        this.selectpayTermsConditionsTitle = selectpayTermsConditionsTitle;
        this.statementLiabilityHarmlessHeader = statementLiabilityHarmlessHeader;
        this.statementLiabilityHarmlessText = statementLiabilityHarmlessText;
        this.toolbar = toolbar;
        this.unauthorizedUseHeader = unauthorizedUseHeader;
        this.unauthorizedUseText = unauthorizedUseText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Expects rootView to be a ConstraintLayout whose descendants carry all ten ids below with
     * matching classes. A view present under a correct id but of another class throws
     * ClassCastException at its cast, not the missing-view error.
     */
    @NonNull
    public static ContactUsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // The block's last statement returns, so leaving it by break is the only way to reach the
        // throw below.
        missingId: {
            // id is set before each lookup so that, at a break, it names the view just searched
            // for. Example: if contact_us_header and contact_us_text are found but
            // selectpay_header is not, the break happens with id equal to R.id.selectpay_header.
            id = R.id.contact_us_header;
            MaterialTextView contactUsHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (contactUsHeader == null) {
                break missingId;
            }

            id = R.id.contact_us_text;
            MaterialTextView contactUsText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (contactUsText == null) {
                break missingId;
            }

            id = R.id.selectpay_header;
            MaterialTextView selectpayHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectpayHeader == null) {
                break missingId;
            }

            id = R.id.selectpay_terms_conditions;
            MaterialTextView selectpayTermsConditions = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectpayTermsConditions == null) {
                break missingId;
            }

            id = R.id.selectpay_terms_conditions_title;
            MaterialTextView selectpayTermsConditionsTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (selectpayTermsConditionsTitle == null) {
                break missingId;
            }

            id = R.id.statement_liability_harmless_header;
            MaterialTextView statementLiabilityHarmlessHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (statementLiabilityHarmlessHeader == null) {
                break missingId;
            }

            id = R.id.statement_liability_harmless_text;
            MaterialTextView statementLiabilityHarmlessText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (statementLiabilityHarmlessText == null) {
                break missingId;
            }

            // R.id.toolbar is the same app-wide id the other bindings here use, so this finds
            // whichever view in this root's hierarchy carries it.
            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.unauthorized_use_header;
            MaterialTextView unauthorizedUseHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (unauthorizedUseHeader == null) {
                break missingId;
            }

            id = R.id.unauthorized_use_text;
            MaterialTextView unauthorizedUseText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (unauthorizedUseText == null) {
                break missingId;
            }

            // The root cast happens last, so a root of the wrong type is reported only once all
            // ten children were found.
            return new ContactUsBinding((ConstraintLayout) rootView, contactUsHeader, contactUsText,
                    selectpayHeader, selectpayTermsConditions, selectpayTermsConditionsTitle,
                    statementLiabilityHarmlessHeader, statementLiabilityHarmlessText, toolbar,
                    unauthorizedUseHeader, unauthorizedUseText);
        }
        // Converts the int id into its "package:id/entry" text, for example ending in
        // ":id/selectpay_header", for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        // The exception type is NullPointerException even though no null is dereferenced, so code
        // that handles this failure must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

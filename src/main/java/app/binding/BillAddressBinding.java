/*
 * Holds typed references to the views of one bill-address screen, all found once by the static
 * bind method from an already inflated root view. bind looks up each required child id in a fixed
 * order, turns the three included sub-layouts into their own binding objects, and passes
 * everything to the private constructor, so every public field is non-null once an instance
 * exists. If any lookup returns null, bind stops at that id and throws a NullPointerException
 * naming it; no instance is built or returned.
 */
package app.binding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

/**
 * Instances exist only through bind, since the constructor is private; the fields are final and
 * are set once.
 */
public final class BillAddressBinding implements ViewBinding {
    /**
     * The root passed to bind, kept under the layout's root type and returned by getRoot.
     */
    private final ConstraintLayout rootView;

    /**
     * Binding of an included sub-layout: bind finds the view under address_box and passes it to
     * ServiceAddressBinding.bind, so this field is that binding, not the raw view.
     */
    @NonNull
    public final ServiceAddressBinding addressBox;

    @NonNull
    public final TextInputLayout alternateAddressLayout;

    @NonNull
    public final MaterialAutoCompleteTextView alternateAddressList;

    @NonNull
    public final MaterialTextView finalBillAddress;

    @NonNull
    public final RadioGroup finalBillRadioGroup;

    /**
     * Same pattern: the view with id new_address_form is wrapped by AddressFormBinding.bind.
     */
    @NonNull
    public final AddressFormBinding newAddressForm;

    @NonNull
    public final MaterialButton nextButton;

    /**
     * The view with id progress_bar is wrapped by ProgressBarBinding.bind, so callers reach its
     * children through this object.
     */
    @NonNull
    public final ProgressBarBinding progressBar;

    @NonNull
    public final MaterialTextView stopServiceDate;

    @NonNull
    public final MaterialToolbar toolbar;

    /**
     * The three radio buttons are bound as separate fields in addition to finalBillRadioGroup;
     * which one is checked is read from the views at run time and is not stored here.
     */
    @NonNull
    public final MaterialRadioButton useAlternateAddress;

    @NonNull
    public final MaterialRadioButton useNewAddress;

    @NonNull
    public final MaterialRadioButton useThisAddress;

    /**
     * Only stores references; bind has done every null check before this runs.
     */
    private BillAddressBinding(@NonNull ConstraintLayout rootView,
                               @NonNull ServiceAddressBinding addressBox,
                               @NonNull TextInputLayout alternateAddressLayout,
                               @NonNull MaterialAutoCompleteTextView alternateAddressList,
                               @NonNull MaterialTextView finalBillAddress,
                               @NonNull RadioGroup finalBillRadioGroup,
                               @NonNull AddressFormBinding newAddressForm,
                               @NonNull MaterialButton nextButton,
                               @NonNull ProgressBarBinding progressBar,
                               @NonNull MaterialTextView stopServiceDate,
                               @NonNull MaterialToolbar toolbar,
                               @NonNull MaterialRadioButton useAlternateAddress,
                               @NonNull MaterialRadioButton useNewAddress,
                               @NonNull MaterialRadioButton useThisAddress) {
        this.rootView = rootView;
        this.addressBox = addressBox;
        this.alternateAddressLayout = alternateAddressLayout;
        this.alternateAddressList = alternateAddressList;
        this.finalBillAddress = finalBillAddress;
        this.finalBillRadioGroup = finalBillRadioGroup;
        this.newAddressForm = newAddressForm;
        this.nextButton = nextButton;
        this.progressBar = progressBar;
        this.stopServiceDate = stopServiceDate;
        this.toolbar = toolbar;
        this.useAlternateAddress = useAlternateAddress;
        this.useNewAddress = useNewAddress;
        this.useThisAddress = useThisAddress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root object that was passed to bind, cast to ConstraintLayout there.
        return rootView;
    }

    /**
     * Precondition: rootView must be a ConstraintLayout whose descendants hold every id below,
     * each with the class it is cast to. A view of another class under one of those ids fails with
     * ClassCastException rather than the missing-view error.
     */
    @NonNull
    public static BillAddressBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        // The labeled block ends in a return, so control reaches the code after it only through a
        // break, and id then holds the lookup that failed.
        missingId: {
            // Each step writes id before its lookup so that a break reports that exact id. Lookups
            // run in this order and stop at the first miss, so later ids are not checked. Example:
            // if address_box and alternate_address_layout exist but alternate_address_list does
            // not, id is R.id.alternate_address_list when the break runs.
            id = R.id.address_box;
            View addressBox = ViewBindings.findChildViewById(rootView, id);
            if (addressBox == null) {
                break missingId;
            }
            // The included layout is wrapped only after its view is known to be non-null.
            ServiceAddressBinding binding_addressBox = ServiceAddressBinding.bind(addressBox);

            id = R.id.alternate_address_layout;
            TextInputLayout alternateAddressLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
            if (alternateAddressLayout == null) {
                break missingId;
            }

            id = R.id.alternate_address_list;
            MaterialAutoCompleteTextView alternateAddressList =
                    (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
            if (alternateAddressList == null) {
                break missingId;
            }

            id = R.id.final_bill_address;
            MaterialTextView finalBillAddress = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (finalBillAddress == null) {
                break missingId;
            }

            id = R.id.final_bill_radio_group;
            RadioGroup finalBillRadioGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
            if (finalBillRadioGroup == null) {
                break missingId;
            }

            id = R.id.new_address_form;
            View newAddressForm = ViewBindings.findChildViewById(rootView, id);
            if (newAddressForm == null) {
                break missingId;
            }
            AddressFormBinding binding_newAddressForm = AddressFormBinding.bind(newAddressForm);

            id = R.id.next_button;
            MaterialButton nextButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (nextButton == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

            id = R.id.stop_service_date;
            MaterialTextView stopServiceDate = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (stopServiceDate == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.use_alternate_address;
            MaterialRadioButton useAlternateAddress = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (useAlternateAddress == null) {
                break missingId;
            }

            id = R.id.use_new_address;
            MaterialRadioButton useNewAddress = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (useNewAddress == null) {
                break missingId;
            }

            id = R.id.use_this_address;
            MaterialRadioButton useThisAddress = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, id);
            if (useThisAddress == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a ConstraintLayout throws
            // ClassCastException only after all child lookups have succeeded.
            return new BillAddressBinding((ConstraintLayout) rootView, binding_addressBox,
                    alternateAddressLayout, alternateAddressList, finalBillAddress, finalBillRadioGroup,
                    binding_newAddressForm, nextButton, binding_progressBar, stopServiceDate, toolbar,
                    useAlternateAddress, useNewAddress, useThisAddress);
        }
        // getResourceName turns the int id into its full "package:id/name" form, for example
        // ending in ":id/alternate_address_list", so the message names the view rather than a
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes the failure surface at bind time instead of at a later access to a
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}

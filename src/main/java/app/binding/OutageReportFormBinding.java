/*
 * Resolves the views of an inflated outage report form into typed public final fields: text
 * entries with their input layouts, three dropdowns, labels, a barrier, a submit button, a toolbar
 * and a nested progress bar binding. bind looks up each id under the root in turn, stops at the
 * first absent one, and passes the found views to the private constructor, which is the only way
 * to build an instance. The progress bar is not stored as a view; it is wrapped by
 * ProgressBarBinding.bind, so callers reach its parts through that nested binding. A missing view
 * ends in a NullPointerException naming its resource id.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class OutageReportFormBinding implements ViewBinding {
  /**
   * Root passed to bind, kept as a ConstraintLayout and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Each dropdown is a MaterialAutoCompleteTextView found by its own id, separately from the
   * TextInputLayout field next to it.
   */
  public final MaterialAutoCompleteTextView additionalInformationDropdown;

  public final TextInputLayout additionalInformationLayout;

  public final TextInputEditText detailEntry;

  public final TextInputLayout detailLayout;

  public final TextInputEditText lightNumberEntry;

  public final TextInputLayout lightNumberLayout;

  public final TextInputEditText nameEntry;

  public final TextInputLayout nameLayout;

  public final MaterialTextView outageContactInfoLabel;

  public final TextInputEditText phoneNumberEntry;

  public final TextInputLayout phoneNumberLayout;

  public final MaterialAutoCompleteTextView problemTypeDropdown;

  public final TextInputLayout problemTypeLayout;

  /**
   * A nested binding over the included progress bar layout rather than a view; bind builds it
   * after finding that layout's root view.
   */
  public final ProgressBarBinding progressBar;

  public final MaterialTextView selectOutageTypeLabel;

  /**
   * A ConstraintLayout Barrier, looked up and stored like the other views.
   */
  public final Barrier serviceTypeBarrier;

  public final MaterialAutoCompleteTextView serviceTypeDropdown;

  public final TextInputLayout serviceTypeLayout;

  public final MaterialButton submitOutageReportButton;

  public final MaterialToolbar toolbar;

  /**
   * Private and called only from bind with views that have passed their null checks, so every
   * field is non-null.
   */
  private OutageReportFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialAutoCompleteTextView additionalInformationDropdown,
      @NonNull TextInputLayout additionalInformationLayout, @NonNull TextInputEditText detailEntry,
      @NonNull TextInputLayout detailLayout, @NonNull TextInputEditText lightNumberEntry,
      @NonNull TextInputLayout lightNumberLayout, @NonNull TextInputEditText nameEntry,
      @NonNull TextInputLayout nameLayout, @NonNull MaterialTextView outageContactInfoLabel,
      @NonNull TextInputEditText phoneNumberEntry, @NonNull TextInputLayout phoneNumberLayout,
      @NonNull MaterialAutoCompleteTextView problemTypeDropdown,
      @NonNull TextInputLayout problemTypeLayout, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialTextView selectOutageTypeLabel, @NonNull Barrier serviceTypeBarrier,
      @NonNull MaterialAutoCompleteTextView serviceTypeDropdown,
      @NonNull TextInputLayout serviceTypeLayout, @NonNull MaterialButton submitOutageReportButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.additionalInformationDropdown = additionalInformationDropdown;
    this.additionalInformationLayout = additionalInformationLayout;
    this.detailEntry = detailEntry;
    this.detailLayout = detailLayout;
    this.lightNumberEntry = lightNumberEntry;
    this.lightNumberLayout = lightNumberLayout;
    this.nameEntry = nameEntry;
    this.nameLayout = nameLayout;
    this.outageContactInfoLabel = outageContactInfoLabel;
    this.phoneNumberEntry = phoneNumberEntry;
    this.phoneNumberLayout = phoneNumberLayout;
    this.problemTypeDropdown = problemTypeDropdown;
    this.problemTypeLayout = problemTypeLayout;
    this.progressBar = progressBar;
    this.selectOutageTypeLabel = selectOutageTypeLabel;
    this.serviceTypeBarrier = serviceTypeBarrier;
    this.serviceTypeDropdown = serviceTypeDropdown;
    this.serviceTypeLayout = serviceTypeLayout;
    this.submitOutageReportButton = submitOutageReportButton;
    this.toolbar = toolbar;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OutageReportFormBinding bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    missingId: {
      id = R.id.additional_information_dropdown;
      // findChildViewById searches below rootView, not rootView itself; if a view with this id has
      // another type, the cast throws ClassCastException rather than returning null.
      MaterialAutoCompleteTextView additionalInformationDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationDropdown == null) {
        break missingId;
      }

      id = R.id.additional_information_layout;
      TextInputLayout additionalInformationLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (additionalInformationLayout == null) {
        break missingId;
      }

      id = R.id.detail_entry;
      // Each entry field and its input layout are found by separate ids; nothing here checks that
      // the entry sits inside that layout.
      TextInputEditText detailEntry = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (detailEntry == null) {
        break missingId;
      }

      id = R.id.detail_layout;
      TextInputLayout detailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailLayout == null) {
        break missingId;
      }

      id = R.id.light_number_entry;
      TextInputEditText lightNumberEntry = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (lightNumberEntry == null) {
        break missingId;
      }

      id = R.id.light_number_layout;
      TextInputLayout lightNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (lightNumberLayout == null) {
        break missingId;
      }

      id = R.id.name_entry;
      TextInputEditText nameEntry = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (nameEntry == null) {
        break missingId;
      }

      id = R.id.name_layout;
      TextInputLayout nameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (nameLayout == null) {
        break missingId;
      }

      id = R.id.outage_contact_info_label;
      MaterialTextView outageContactInfoLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (outageContactInfoLabel == null) {
        break missingId;
      }

      id = R.id.phone_number_entry;
      TextInputEditText phoneNumberEntry = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEntry == null) {
        break missingId;
      }

      id = R.id.phone_number_layout;
      TextInputLayout phoneNumberLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberLayout == null) {
        break missingId;
      }

      id = R.id.problem_type_dropdown;
      MaterialAutoCompleteTextView problemTypeDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (problemTypeDropdown == null) {
        break missingId;
      }

      id = R.id.problem_type_layout;
      TextInputLayout problemTypeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (problemTypeLayout == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Kept as a plain View with no cast, because it only serves as the root handed to the nested
      // binding.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind never receives null; any exception it
      // throws passes straight out of this method, since nothing here catches it.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.select_outage_type_label;
      MaterialTextView selectOutageTypeLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectOutageTypeLabel == null) {
        break missingId;
      }

      id = R.id.service_type_barrier;
      // The barrier takes part in the same null check, so a layout without it fails to bind even
      // though it shows no text or input.
      Barrier serviceTypeBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeBarrier == null) {
        break missingId;
      }

      id = R.id.service_type_dropdown;
      MaterialAutoCompleteTextView serviceTypeDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeDropdown == null) {
        break missingId;
      }

      id = R.id.service_type_layout;
      TextInputLayout serviceTypeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (serviceTypeLayout == null) {
        break missingId;
      }

      id = R.id.submit_outage_report_button;
      MaterialButton submitOutageReportButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitOutageReportButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the nested binding, not the found progress view, into the progressBar slot; the
      // root cast throws ClassCastException if the root is not a ConstraintLayout.
      return new OutageReportFormBinding((ConstraintLayout) rootView, additionalInformationDropdown,
          additionalInformationLayout, detailEntry, detailLayout, lightNumberEntry,
          lightNumberLayout, nameEntry, nameLayout, outageContactInfoLabel, phoneNumberEntry,
          phoneNumberLayout, problemTypeDropdown, problemTypeLayout, binding_progressBar,
          selectOutageTypeLabel, serviceTypeBarrier, serviceTypeDropdown, serviceTypeLayout,
          submitOutageReportButton, toolbar);
    }
    // getResourceName turns the failed id into a name such as package:id/detail_entry, which the
    // message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds a mailing preference screen whose root is a RelativeLayout. Plain child views are stored
 * directly. Three included sections, the alternate address form, the paperless info block and the
 * progress bar, are found as plain Views and wrapped by their own binding classes. bind walks the
 * IDs in a fixed order and exits to a single error path on the first absent one, while a nested
 * bind call may itself throw before later IDs here are checked. The root is stored twice: as the
 * private root and as the public container field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.seldenia.customerapp.R;

public final class MailingPreferenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Built from the view with ID alternate_address_form, so the field name and the layout ID
   * differ.
   */
  @NonNull
  public final AddressFormBinding addressForm;

  @NonNull
  public final FrameLayout contentContainer;

  /**
   * The same object as rootView, because bind passes the cast root for both.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final MaterialAutoCompleteTextView mailingPreferenceDropdown;

  @NonNull
  public final TextInputLayout mailingPreferenceLayout;

  @NonNull
  public final MaterialTextView mailingPreferencePaperlessReminder;

  @NonNull
  public final MaterialTextView mailingPreferenceTitle;

  @NonNull
  public final PaperlessEmailBinding paperlessInfo;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * The parameter order differs from the field declaration order (container comes after
   * paperlessInfo), so any call must follow this signature rather than the field list.
   */
  private MailingPreferenceBinding(@NonNull RelativeLayout rootView,
      @NonNull AddressFormBinding addressForm, @NonNull FrameLayout contentContainer,
      @NonNull MaterialAutoCompleteTextView mailingPreferenceDropdown,
      @NonNull TextInputLayout mailingPreferenceLayout,
      @NonNull MaterialTextView mailingPreferencePaperlessReminder,
      @NonNull MaterialTextView mailingPreferenceTitle,
      @NonNull PaperlessEmailBinding paperlessInfo, @NonNull RelativeLayout container,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialButton saveButton,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.addressForm = addressForm;
    this.contentContainer = contentContainer;
    this.mailingPreferenceDropdown = mailingPreferenceDropdown;
    this.mailingPreferenceLayout = mailingPreferenceLayout;
    this.mailingPreferencePaperlessReminder = mailingPreferencePaperlessReminder;
    this.mailingPreferenceTitle = mailingPreferenceTitle;
    this.paperlessInfo = paperlessInfo;
    this.container = container;
    this.progressBar = progressBar;
    this.saveButton = saveButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MailingPreferenceBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block skips the return; afterwards id still holds the ID whose lookup
    // returned null.
    missingId: {
      id = R.id.alternate_address_form;
      // Found as a plain View because AddressFormBinding.bind performs the typed lookups of that
      // form's own children.
      View alternateAddressForm = ViewBindings.findChildViewById(rootView, id);
      if (alternateAddressForm == null) {
        break missingId;
      }
      // If the nested form lacks a child, AddressFormBinding.bind throws its own
      // NullPointerException naming that child, and no later ID in this method is checked.
      AddressFormBinding binding_alternateAddressForm = AddressFormBinding.bind(alternateAddressForm);

      id = R.id.content_container;
      FrameLayout contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.mailing_preference_dropdown;
      MaterialAutoCompleteTextView mailingPreferenceDropdown = ViewBindings.findChildViewById(rootView, id);
      if (mailingPreferenceDropdown == null) {
        break missingId;
      }

      id = R.id.mailing_preference_layout;
      TextInputLayout mailingPreferenceLayout = ViewBindings.findChildViewById(rootView, id);
      if (mailingPreferenceLayout == null) {
        break missingId;
      }

      id = R.id.mailing_preference_paperless_reminder;
      MaterialTextView mailingPreferencePaperlessReminder = ViewBindings.findChildViewById(rootView, id);
      if (mailingPreferencePaperlessReminder == null) {
        break missingId;
      }

      id = R.id.mailing_preference_title;
      MaterialTextView mailingPreferenceTitle = ViewBindings.findChildViewById(rootView, id);
      if (mailingPreferenceTitle == null) {
        break missingId;
      }

      id = R.id.paperless_info;
      View paperlessInfo = ViewBindings.findChildViewById(rootView, id);
      if (paperlessInfo == null) {
        break missingId;
      }
      // Runs before the progress bar, save button and toolbar are looked up, so any exception
      // raised inside it comes ahead of those checks.
      PaperlessEmailBinding binding_paperlessInfo = PaperlessEmailBinding.bind(paperlessInfo);

      // The cast sits between lookups. A root that is not a RelativeLayout throws
      // ClassCastException here, after the paperless block is found but before progress_bar,
      // save_button and toolbar are checked.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.save_button;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // container is passed both as the root and as the container argument, so getRoot and the
      // public container field refer to one view.
      return new MailingPreferenceBinding(container, binding_alternateAddressForm,
          contentContainer, mailingPreferenceDropdown, mailingPreferenceLayout,
          mailingPreferencePaperlessReminder, mailingPreferenceTitle, binding_paperlessInfo,
          container, binding_progressBar, saveButton, toolbar);
    }
    // Example: if save_button is absent, id was last set to R.id.save_button before the break, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

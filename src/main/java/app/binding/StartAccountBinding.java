/*
 * Gives typed access to ten children of a ConstraintLayout root: a RadioGroup and two radio
 * buttons, a MaterialAutoCompleteTextView with a TextInputLayout, title and message text views, a
 * next button, a toolbar and a nested progress bar binding. bind looks them up in a fixed order
 * and wraps the progress bar view in its own binding. It builds the object only when all ten
 * exist; the first missing id is named in a NullPointerException.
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

public final class StartAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialRadioButton startAccountExisting;

  @NonNull
  public final MaterialTextView startAccountMessage;

  @NonNull
  public final MaterialRadioButton startAccountNew;

  /**
   * The RadioGroup and the two radio buttons are separate fields, so callers can read the checked
   * id from the group or check one button directly.
   */
  @NonNull
  public final RadioGroup startAccountRadioGroup;

  /**
   * Typed as MaterialAutoCompleteTextView, so AutoCompleteTextView methods such as setAdapter and
   * showDropDown are available without a cast.
   */
  @NonNull
  public final MaterialAutoCompleteTextView startAccountSelectionDropdown;

  @NonNull
  public final TextInputLayout startAccountSelectionLayout;

  @NonNull
  public final MaterialTextView startAccountTitle;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so instances come only from bind, which passes views already found plus the built
   * progress bar binding.
   */
  private StartAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton nextButton, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialRadioButton startAccountExisting,
      @NonNull MaterialTextView startAccountMessage,
      @NonNull MaterialRadioButton startAccountNew,
      @NonNull RadioGroup startAccountRadioGroup,
      @NonNull MaterialAutoCompleteTextView startAccountSelectionDropdown,
      @NonNull TextInputLayout startAccountSelectionLayout,
      @NonNull MaterialTextView startAccountTitle, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.nextButton = nextButton;
    this.progressBar = progressBar;
    this.startAccountExisting = startAccountExisting;
    this.startAccountMessage = startAccountMessage;
    this.startAccountNew = startAccountNew;
    this.startAccountRadioGroup = startAccountRadioGroup;
    this.startAccountSelectionDropdown = startAccountSelectionDropdown;
    this.startAccountSelectionLayout = startAccountSelectionLayout;
    this.startAccountTitle = startAccountTitle;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Example: if start_account_new is missing, next_button, progress_bar, start_account_existing
   * and start_account_message have already been found, and the message names start_account_new;
   * later ids are not checked.
   */
  @NonNull
  public static StartAccountBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id when leaving the block.
    int id;
    missingId: {
      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      // Found as a plain View; only the nested binding needs the concrete progress bar type.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // This cast to MaterialProgressBar happens second in the sequence, so a wrong view class
      // here throws ClassCastException before any start_account view is looked up.
      ProgressBarBinding bindingProgressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.start_account_existing;
      MaterialRadioButton startAccountExisting = ViewBindings.findChildViewById(rootView, id);
      if (startAccountExisting == null) {
        break missingId;
      }

      id = R.id.start_account_message;
      MaterialTextView startAccountMessage = ViewBindings.findChildViewById(rootView, id);
      if (startAccountMessage == null) {
        break missingId;
      }

      id = R.id.start_account_new;
      MaterialRadioButton startAccountNew = ViewBindings.findChildViewById(rootView, id);
      if (startAccountNew == null) {
        break missingId;
      }

      id = R.id.start_account_radio_group;
      RadioGroup startAccountRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (startAccountRadioGroup == null) {
        break missingId;
      }

      // The variable's type selects MaterialAutoCompleteTextView, so a view of another class under
      // this id throws ClassCastException rather than reaching the missing-id path.
      id = R.id.start_account_selection_dropdown;
      MaterialAutoCompleteTextView startAccountSelectionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (startAccountSelectionDropdown == null) {
        break missingId;
      }

      id = R.id.start_account_selection_layout;
      TextInputLayout startAccountSelectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (startAccountSelectionLayout == null) {
        break missingId;
      }

      id = R.id.start_account_title;
      MaterialTextView startAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (startAccountTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast even though all ten children were
      // found.
      return new StartAccountBinding((ConstraintLayout) rootView, nextButton, bindingProgressBar,
          startAccountExisting, startAccountMessage, startAccountNew, startAccountRadioGroup,
          startAccountSelectionDropdown, startAccountSelectionLayout, startAccountTitle, toolbar);
    }
    // Turns id into its resource name, in the form package:id/entry; an id unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

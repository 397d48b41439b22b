/*
 * Gives typed access to 17 children of a ConstraintLayout root: a RadioGroup and five radio
 * buttons, a text input with its TextInputLayout, a switch, four text views, a background view, a
 * next button, a toolbar and a nested progress bar binding. bind looks each up by id in a fixed
 * order and wraps the progress bar view in its own binding. It returns only when every view
 * exists; the first missing id is named in a NullPointerException. The resulting fields are final
 * references to the live views.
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
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class DonationAmountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RadioGroup and each radio button are held separately, so callers can read the checked id
   * from the group or address one button directly.
   */
  @NonNull
  public final RadioGroup amountRadioGroup;

  /**
   * Typed as SwitchMaterial, so its checked state is read with isChecked like any CompoundButton.
   */
  @NonNull
  public final SwitchMaterial doNotShowAgainSwitch;

  /**
   * The input and its TextInputLayout are found by two independent lookups; both ids must exist
   * under the root.
   */
  @NonNull
  public final TextInputEditText donationAmountInput;

  @NonNull
  public final TextInputLayout donationAmountLayout;

  @NonNull
  public final MaterialTextView donationExplanationLabel;

  @NonNull
  public final MaterialRadioButton fiveDollarsRadio;

  @NonNull
  public final MaterialTextView learnMoreProjectHelp;

  @NonNull
  public final MaterialButton nextButton;

  @NonNull
  public final MaterialRadioButton noThanksRadio;

  @NonNull
  public final MaterialRadioButton oneDollarRadio;

  @NonNull
  public final MaterialRadioButton otherAmountRadio;

  /**
   * A nested binding whose getRoot is the MaterialProgressBar found under R.id.progress_bar.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialTextView projectHelpInfoLabel;

  /**
   * A plain View, found and required like the others; only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View projectHelpInfoLabelBackground;

  @NonNull
  public final MaterialTextView projectHelpTitle;

  @NonNull
  public final MaterialRadioButton threeDollarsRadio;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Private, so each instance comes from bind with views already found; the constructor stores
   * them without further checks.
   */
  private DonationAmountBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup amountRadioGroup, @NonNull SwitchMaterial doNotShowAgainSwitch,
      @NonNull TextInputEditText donationAmountInput,
      @NonNull TextInputLayout donationAmountLayout,
      @NonNull MaterialTextView donationExplanationLabel,
      @NonNull MaterialRadioButton fiveDollarsRadio,
      @NonNull MaterialTextView learnMoreProjectHelp, @NonNull MaterialButton nextButton,
      @NonNull MaterialRadioButton noThanksRadio, @NonNull MaterialRadioButton oneDollarRadio,
      @NonNull MaterialRadioButton otherAmountRadio, @NonNull ProgressBarBinding progressBar,
      @NonNull MaterialTextView projectHelpInfoLabel,
      @NonNull View projectHelpInfoLabelBackground,
      @NonNull MaterialTextView projectHelpTitle, @NonNull MaterialRadioButton threeDollarsRadio,
      @NonNull MaterialToolbar toolbar) {
    // Each argument goes straight into its final field; the binding and the layout share the same
    // view objects.
    this.rootView = rootView;
    this.amountRadioGroup = amountRadioGroup;
    this.doNotShowAgainSwitch = doNotShowAgainSwitch;
    this.donationAmountInput = donationAmountInput;
    this.donationAmountLayout = donationAmountLayout;
    this.donationExplanationLabel = donationExplanationLabel;
    this.fiveDollarsRadio = fiveDollarsRadio;
    this.learnMoreProjectHelp = learnMoreProjectHelp;
    this.nextButton = nextButton;
    this.noThanksRadio = noThanksRadio;
    this.oneDollarRadio = oneDollarRadio;
    this.otherAmountRadio = otherAmountRadio;
    this.progressBar = progressBar;
    this.projectHelpInfoLabel = projectHelpInfoLabel;
    this.projectHelpInfoLabelBackground = projectHelpInfoLabelBackground;
    this.projectHelpTitle = projectHelpTitle;
    this.threeDollarsRadio = threeDollarsRadio;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind, narrowed from View to ConstraintLayout.
    return rootView;
  }

  /**
   * Lookup order sets which id is reported: if both one_dollar_radio and toolbar are missing, the
   * search stops at one_dollar_radio.
   */
  @NonNull
  public static DonationAmountBinding bind(@NonNull View rootView) {
    // On a missing child view, id holds that view's id when leaving the block.
    int id;
    missingId: {
      id = R.id.amount_radio_group;
      RadioGroup amountRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (amountRadioGroup == null) {
        break missingId;
      }

      id = R.id.do_not_show_again_switch;
      // The variable's type asks for SwitchMaterial, so another view class under this id throws
      // ClassCastException instead of taking the missing-id path.
      SwitchMaterial doNotShowAgainSwitch = ViewBindings.findChildViewById(rootView, id);
      if (doNotShowAgainSwitch == null) {
        break missingId;
      }

      id = R.id.donation_amount_input;
      TextInputEditText donationAmountInput = ViewBindings.findChildViewById(rootView, id);
      if (donationAmountInput == null) {
        break missingId;
      }

      id = R.id.donation_amount_layout;
      TextInputLayout donationAmountLayout = ViewBindings.findChildViewById(rootView, id);
      if (donationAmountLayout == null) {
        break missingId;
      }

      id = R.id.donation_explanation_label;
      MaterialTextView donationExplanationLabel = ViewBindings.findChildViewById(rootView, id);
      if (donationExplanationLabel == null) {
        break missingId;
      }

      id = R.id.five_dollars_radio;
      MaterialRadioButton fiveDollarsRadio = ViewBindings.findChildViewById(rootView, id);
      if (fiveDollarsRadio == null) {
        break missingId;
      }

      id = R.id.learn_more_project_help;
      MaterialTextView learnMoreProjectHelp = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreProjectHelp == null) {
        break missingId;
      }

      id = R.id.next_button;
      MaterialButton nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.no_thanks_radio;
      MaterialRadioButton noThanksRadio = ViewBindings.findChildViewById(rootView, id);
      if (noThanksRadio == null) {
        break missingId;
      }

      id = R.id.one_dollar_radio;
      MaterialRadioButton oneDollarRadio = ViewBindings.findChildViewById(rootView, id);
      if (oneDollarRadio == null) {
        break missingId;
      }

      id = R.id.other_amount_radio;
      MaterialRadioButton otherAmountRadio = ViewBindings.findChildViewById(rootView, id);
      if (otherAmountRadio == null) {
        break missingId;
      }

      // Found as a plain View; only the nested binding below needs the concrete progress bar type.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // ProgressBarBinding.bind casts to MaterialProgressBar, so a wrong view class here throws
      // before the project help views and the toolbar are looked up.
      ProgressBarBinding bindingProgressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.project_help_info_label;
      MaterialTextView projectHelpInfoLabel = ViewBindings.findChildViewById(rootView, id);
      if (projectHelpInfoLabel == null) {
        break missingId;
      }

      id = R.id.project_help_info_label_background;
      View projectHelpInfoLabelBackground = ViewBindings.findChildViewById(rootView, id);
      if (projectHelpInfoLabelBackground == null) {
        break missingId;
      }

      id = R.id.project_help_title;
      MaterialTextView projectHelpTitle = ViewBindings.findChildViewById(rootView, id);
      if (projectHelpTitle == null) {
        break missingId;
      }

      id = R.id.three_dollars_radio;
      MaterialRadioButton threeDollarsRadio = ViewBindings.findChildViewById(rootView, id);
      if (threeDollarsRadio == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException at this cast, even though
      // all 17 lookups succeeded.
      return new DonationAmountBinding((ConstraintLayout) rootView, amountRadioGroup,
          doNotShowAgainSwitch, donationAmountInput, donationAmountLayout, donationExplanationLabel,
          fiveDollarsRadio, learnMoreProjectHelp, nextButton, noThanksRadio, oneDollarRadio,
          otherAmountRadio, bindingProgressBar, projectHelpInfoLabel, projectHelpInfoLabelBackground,
          projectHelpTitle, threeDollarsRadio, toolbar);
    }
    // getResourceName maps the numeric id to a name in the form package:id/entry, e.g. ending in
    // id/next_button when that view is absent; an id unknown to the resources makes it throw
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

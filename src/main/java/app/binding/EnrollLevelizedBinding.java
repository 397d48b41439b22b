/*
 * Wraps the enrollment screen layout for the levelized option. Its ConstraintLayout root holds a
 * toolbar, title and body text, a comparison of amounts with and without the option, learn-more
 * controls, a terms label, an enroll button and an included progress bar. bind checks seventeen
 * IDs in a fixed order and stops at the first one missing, reporting it by resource name. The
 * progress_bar entry is found as a plain View and handed to ProgressBarBinding.bind, so this
 * binding holds a nested binding rather than the view. The result is built only when every lookup
 * succeeds.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

public final class EnrollLevelizedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton enrollButton;

  @NonNull
  public final MaterialTextView highestBillTitle;

  /**
   * Typed as plain View, so only View methods are available on it; the background and the two
   * dividers are not cast to any widget type.
   */
  @NonNull
  public final View learnMoreBackground;

  @NonNull
  public final MaterialButton learnMoreButton;

  @NonNull
  public final MaterialTextView learnMoreLabel;

  /**
   * A ConstraintLayout Group helper has no children of its own; setting its visibility applies to
   * whichever views the layout lists as its members.
   */
  @NonNull
  public final Group levelizedComparisonGroup;

  @NonNull
  public final MaterialTextView levelizedEnrollBody;

  @NonNull
  public final MaterialTextView levelizedEnrollTitle;

  @NonNull
  public final MaterialTextView levelizedTermsConditionsLabel;

  /**
   * Holds the nested binding built from the included progress bar view, not the view itself, so
   * its parts are reached through this object.
   */
  @NonNull
  public final ProgressBarBinding progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final MaterialTextView withLevelizedAmount;

  @NonNull
  public final View withLevelizedDivider;

  @NonNull
  public final MaterialTextView withLevelizedLabel;

  @NonNull
  public final MaterialTextView withoutLevelizedAmount;

  @NonNull
  public final View withoutLevelizedDivider;

  @NonNull
  public final MaterialTextView withoutLevelizedLabel;

  /**
   * Private, so bind is the only way to get an instance; every field is final and set exactly once
   * here.
   */
  private EnrollLevelizedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton enrollButton, @NonNull MaterialTextView highestBillTitle,
      @NonNull View learnMoreBackground, @NonNull MaterialButton learnMoreButton,
      @NonNull MaterialTextView learnMoreLabel, @NonNull Group levelizedComparisonGroup,
      @NonNull MaterialTextView levelizedEnrollBody,
      @NonNull MaterialTextView levelizedEnrollTitle,
      @NonNull MaterialTextView levelizedTermsConditionsLabel,
      @NonNull ProgressBarBinding progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView withLevelizedAmount, @NonNull View withLevelizedDivider,
      @NonNull MaterialTextView withLevelizedLabel,
      @NonNull MaterialTextView withoutLevelizedAmount, @NonNull View withoutLevelizedDivider,
      @NonNull MaterialTextView withoutLevelizedLabel) {
    this.rootView = rootView;
    this.enrollButton = enrollButton;
    this.highestBillTitle = highestBillTitle;
    this.learnMoreBackground = learnMoreBackground;
    this.learnMoreButton = learnMoreButton;
    this.learnMoreLabel = learnMoreLabel;
    this.levelizedComparisonGroup = levelizedComparisonGroup;
    this.levelizedEnrollBody = levelizedEnrollBody;
    this.levelizedEnrollTitle = levelizedEnrollTitle;
    this.levelizedTermsConditionsLabel = levelizedTermsConditionsLabel;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.withLevelizedAmount = withLevelizedAmount;
    this.withLevelizedDivider = withLevelizedDivider;
    this.withLevelizedLabel = withLevelizedLabel;
    this.withoutLevelizedAmount = withoutLevelizedAmount;
    this.withoutLevelizedDivider = withoutLevelizedDivider;
    this.withoutLevelizedLabel = withoutLevelizedLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnrollLevelizedBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Lookups run in field-name order, so when several views are absent the one checked earliest
      // decides the message. For example, a layout lacking both learn_more_label and toolbar
      // reports learn_more_label.
      id = R.id.enroll_button;
      MaterialButton enrollButton = ViewBindings.findChildViewById(rootView, id);
      if (enrollButton == null) {
        break missingId;
      }

      id = R.id.highest_bill_title;
      MaterialTextView highestBillTitle = ViewBindings.findChildViewById(rootView, id);
      if (highestBillTitle == null) {
        break missingId;
      }

      id = R.id.learn_more_background;
      View learnMoreBackground = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreBackground == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      MaterialButton learnMoreButton = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.learn_more_label;
      MaterialTextView learnMoreLabel = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreLabel == null) {
        break missingId;
      }

      id = R.id.levelized_comparison_group;
      Group levelizedComparisonGroup = ViewBindings.findChildViewById(rootView, id);
      if (levelizedComparisonGroup == null) {
        break missingId;
      }

      id = R.id.levelized_enroll_body;
      MaterialTextView levelizedEnrollBody = ViewBindings.findChildViewById(rootView, id);
      if (levelizedEnrollBody == null) {
        break missingId;
      }

      id = R.id.levelized_enroll_title;
      MaterialTextView levelizedEnrollTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelizedEnrollTitle == null) {
        break missingId;
      }

      id = R.id.levelized_terms_conditions_label;
      MaterialTextView levelizedTermsConditionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (levelizedTermsConditionsLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      // Found as a generic View, since it is passed on whole to the nested bind rather than used
      // directly.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The nested bind runs at this point in the sequence, before the toolbar and the six
      // comparison views are looked up, so its outcome comes ahead of those checks.
      ProgressBarBinding binding_progressBar = ProgressBarBinding.bind(progressBar);

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.with_levelized_amount;
      MaterialTextView withLevelizedAmount = ViewBindings.findChildViewById(rootView, id);
      if (withLevelizedAmount == null) {
        break missingId;
      }

      id = R.id.with_levelized_divider;
      View withLevelizedDivider = ViewBindings.findChildViewById(rootView, id);
      if (withLevelizedDivider == null) {
        break missingId;
      }

      id = R.id.with_levelized_label;
      MaterialTextView withLevelizedLabel = ViewBindings.findChildViewById(rootView, id);
      if (withLevelizedLabel == null) {
        break missingId;
      }

      id = R.id.without_levelized_amount;
      MaterialTextView withoutLevelizedAmount = ViewBindings.findChildViewById(rootView, id);
      if (withoutLevelizedAmount == null) {
        break missingId;
      }

      id = R.id.without_levelized_divider;
      View withoutLevelizedDivider = ViewBindings.findChildViewById(rootView, id);
      if (withoutLevelizedDivider == null) {
        break missingId;
      }

      id = R.id.without_levelized_label;
      MaterialTextView withoutLevelizedLabel = ViewBindings.findChildViewById(rootView, id);
      if (withoutLevelizedLabel == null) {
        break missingId;
      }

      // The root is cast only now; a root of another type throws ClassCastException after all
      // seventeen lookups and the nested bind have completed.
      return new EnrollLevelizedBinding((ConstraintLayout) rootView, enrollButton, highestBillTitle,
          learnMoreBackground, learnMoreButton, learnMoreLabel, levelizedComparisonGroup,
          levelizedEnrollBody, levelizedEnrollTitle, levelizedTermsConditionsLabel, binding_progressBar,
          toolbar, withLevelizedAmount, withLevelizedDivider, withLevelizedLabel,
          withoutLevelizedAmount, withoutLevelizedDivider, withoutLevelizedLabel);
    }
    // id still holds the ID of the failed lookup, because each step assigns it just before
    // searching; getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

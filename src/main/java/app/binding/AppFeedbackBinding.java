/*
 * Gathers the views of a feedback form into final public fields: a dropdown and a text entry, each
 * wrapped in a TextInputLayout, their titles, a submit button and a toolbar. A nested progress-bar
 * section is kept as its own ProgressBarBinding rather than as a raw view. bind resolves each id
 * in alphabetical order. It hands the progress-bar view to ProgressBarBinding.bind as soon as that
 * view is found, and builds the object only when every lookup succeeds. A missing id ends bind
 * with a NullPointerException that carries the resource name.
 */
package app.binding;

import android.view.View;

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

/**
 * Every field is fixed at construction, and bind never passes a null child.
 */
public final class AppFeedbackBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * Dropdown and entry fields are stored apart from their TextInputLayout wrappers, so code can
   * set text on one and hints or errors on the other.
   */
  public final MaterialAutoCompleteTextView appFeedbackIssueDropdown;

  public final TextInputLayout appFeedbackIssueLayout;

  public final MaterialTextView appFeedbackIssueTitle;

  public final TextInputEditText appFeedbackProvideEntry;

  public final TextInputLayout appFeedbackProvideLayout;

  public final MaterialTextView appFeedbackProvideTitle;

  public final MaterialTextView appFeedbackTitle;

  /**
   * Holds the nested binding, not the included view; reach that view through the nested object.
   */
  public final ProgressBarBinding progressBar;

  public final MaterialButton submitOutageReportButton;

  public final MaterialToolbar toolbar;

  /**
   * Private; bind is the only caller, and it passes the nested binding in place of the raw
   * progress-bar view.
   */
  private AppFeedbackBinding(ConstraintLayout rootView,
      MaterialAutoCompleteTextView appFeedbackIssueDropdown, TextInputLayout appFeedbackIssueLayout,
      MaterialTextView appFeedbackIssueTitle, TextInputEditText appFeedbackProvideEntry,
      TextInputLayout appFeedbackProvideLayout, MaterialTextView appFeedbackProvideTitle,
      MaterialTextView appFeedbackTitle, ProgressBarBinding progressBar,
      MaterialButton submitOutageReportButton, MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.appFeedbackIssueDropdown = appFeedbackIssueDropdown;
    this.appFeedbackIssueLayout = appFeedbackIssueLayout;
    this.appFeedbackIssueTitle = appFeedbackIssueTitle;
    this.appFeedbackProvideEntry = appFeedbackProvideEntry;
    this.appFeedbackProvideLayout = appFeedbackProvideLayout;
    this.appFeedbackProvideTitle = appFeedbackProvideTitle;
    this.appFeedbackTitle = appFeedbackTitle;
    this.progressBar = progressBar;
    this.submitOutageReportButton = submitOutageReportButton;
    this.toolbar = toolbar;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups go in alphabetical order, so the first absent id wins. With progress_bar and toolbar
   * both missing, the message names progress_bar, and the later ids are never checked.
   */
  public static AppFeedbackBinding bind(View rootView) {
    int id;
    // Any missing view leaves the block with its id still set.
    missingId: {
      id = R.id.app_feedback_issue_dropdown;
      MaterialAutoCompleteTextView appFeedbackIssueDropdown = (MaterialAutoCompleteTextView) ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackIssueDropdown == null) {
        break missingId;
      }

      id = R.id.app_feedback_issue_layout;
      TextInputLayout appFeedbackIssueLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackIssueLayout == null) {
        break missingId;
      }

      id = R.id.app_feedback_issue_title;
      MaterialTextView appFeedbackIssueTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackIssueTitle == null) {
        break missingId;
      }

      id = R.id.app_feedback_provide_entry;
      TextInputEditText appFeedbackProvideEntry = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackProvideEntry == null) {
        break missingId;
      }

      id = R.id.app_feedback_provide_layout;
      TextInputLayout appFeedbackProvideLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackProvideLayout == null) {
        break missingId;
      }

      id = R.id.app_feedback_provide_title;
      MaterialTextView appFeedbackProvideTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackProvideTitle == null) {
        break missingId;
      }

      id = R.id.app_feedback_title;
      MaterialTextView appFeedbackTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (appFeedbackTitle == null) {
        break missingId;
      }

      // Found as a plain View, because only the nested binding below needs a specific class.
      id = R.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything ProgressBarBinding.bind throws leaves this
      // method at once and bypasses the missing-id message below.
      ProgressBarBinding progressBarBinding = ProgressBarBinding.bind(progressBar);

      id = R.id.submit_outage_report_button;
      MaterialButton submitOutageReportButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (submitOutageReportButton == null) {
        break missingId;
      }

      // Last lookup; once it succeeds, every argument for the constructor exists.
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, so a root of another class passes all the
      // checks above and then throws ClassCastException.
      return new AppFeedbackBinding((ConstraintLayout) rootView, appFeedbackIssueDropdown,
          appFeedbackIssueLayout, appFeedbackIssueTitle, appFeedbackProvideEntry,
          appFeedbackProvideLayout, appFeedbackProvideTitle, appFeedbackTitle, progressBarBinding,
          submitOutageReportButton, toolbar);
    }
    // id still holds the lookup that returned null, since each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

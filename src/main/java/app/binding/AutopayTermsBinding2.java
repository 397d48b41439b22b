/*
 * Resolves the views of an inflated terms layout by id into typed public final fields, so screen
 * code can read them without looking them up again. The static bind method is the only way in. It
 * finds ten text views and a toolbar under the given root, checks each for null in turn, and hands
 * them to the private constructor. If any lookup fails, bind reports the first missing id by
 * resource name and throws, so a returned binding always has every field set. The fields never
 * change after construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AutopayTermsBinding2 implements ViewBinding {
  /**
   * The view passed to bind, stored under its layout type and exposed only through getRoot.
   */
  private final ConstraintLayout rootView;

  public final MaterialTextView autopayHeader;

  public final MaterialTextView autopayObligationsTitle;

  public final MaterialTextView autopayTermsConditions;

  public final MaterialTextView autopayTermsConditionsTitle;

  public final MaterialTextView contactUsHeader;

  public final MaterialTextView contactUsText;

  public final MaterialTextView statementLiabilityHarmlessHeader;

  public final MaterialTextView statementLiabilityHarmlessText;

  public final MaterialToolbar toolbar;

  public final MaterialTextView unauthorizedUseHeader;

  public final MaterialTextView unauthorizedUseText;

  /**
   * Private, so instances come only from bind, which passes views it has already null-checked; the
   * constructor just stores them.
   */
  private AutopayTermsBinding2(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView autopayHeader, @NonNull MaterialTextView autopayObligationsTitle,
      @NonNull MaterialTextView autopayTermsConditions,
      @NonNull MaterialTextView autopayTermsConditionsTitle,
      @NonNull MaterialTextView contactUsHeader, @NonNull MaterialTextView contactUsText,
      @NonNull MaterialTextView statementLiabilityHarmlessHeader,
      @NonNull MaterialTextView statementLiabilityHarmlessText, @NonNull MaterialToolbar toolbar,
      @NonNull MaterialTextView unauthorizedUseHeader,
      @NonNull MaterialTextView unauthorizedUseText) {
    this.rootView = rootView;
    this.autopayHeader = autopayHeader;
    this.autopayObligationsTitle = autopayObligationsTitle;
    this.autopayTermsConditions = autopayTermsConditions;
    this.autopayTermsConditionsTitle = autopayTermsConditionsTitle;
    this.contactUsHeader = contactUsHeader;
    this.contactUsText = contactUsText;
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

  @NonNull
  public static AutopayTermsBinding2 bind(@NonNull View rootView) {
    // id holds the view id last looked up, reported if that view is missing
    int id;
    // The block ends in a return, so control leaves it normally only through one of the breaks,
    // and all of them land on the error code after it.
    missingId: {
      id = R.id.autopay_header;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself; if
      // a view with this id has another type, the cast throws ClassCastException instead of
      // reaching the null check.
      MaterialTextView autopayHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (autopayHeader == null) {
        break missingId;
      }

      id = R.id.autopay_obligations_title;
      MaterialTextView autopayObligationsTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (autopayObligationsTitle == null) {
        break missingId;
      }

      id = R.id.autopay_terms_conditions;
      MaterialTextView autopayTermsConditions = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (autopayTermsConditions == null) {
        break missingId;
      }

      id = R.id.autopay_terms_conditions_title;
      MaterialTextView autopayTermsConditionsTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (autopayTermsConditionsTitle == null) {
        break missingId;
      }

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

      // Casting the root throws ClassCastException if the layout root is not a ConstraintLayout,
      // even after all children were found.
      return new AutopayTermsBinding2((ConstraintLayout) rootView, autopayHeader,
          autopayObligationsTitle, autopayTermsConditions, autopayTermsConditionsTitle,
          contactUsHeader, contactUsText, statementLiabilityHarmlessHeader,
          statementLiabilityHarmlessText, toolbar, unauthorizedUseHeader, unauthorizedUseText);
    }
    // Example: with only the toolbar absent, id still holds R.id.toolbar here, and getResourceName
    // turns it into the form package:id/toolbar for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

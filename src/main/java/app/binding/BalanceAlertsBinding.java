/*
 * Binds a long, text-heavy ConstraintLayout screen: twenty-three MaterialTextViews, a TableLayout,
 * a HorizontalScrollView and a toolbar, all exposed as final public fields. bind is the only way
 * in. It searches for all twenty-six ids in alphabetical order and gives up at the first that is
 * absent, throwing a NullPointerException that names that resource. Nothing is partly built: the
 * object exists only after every lookup has returned a view. Callers then fill or style the views
 * through the fields, and getRoot returns the layout for placing on screen.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TableLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textview.MaterialTextView;

import org.seldenia.customerapp.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds twenty-six child views plus the root; none of the child fields is null once bind returns.
 */
public final class BalanceAlertsBinding implements ViewBinding {
  /**
   * The layout that bind received, cast to ConstraintLayout; it is the value returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * The text views come in header/content pairs that are looked up independently, so either half
   * of a pair can be reported as missing on its own.
   */
  public final MaterialTextView balanceAlertsContent;

  public final MaterialTextView balanceAlertsHeader;

  public final MaterialTextView billingContent;

  public final MaterialTextView billingHeader;

  public final MaterialTextView eligibilityContent;

  public final MaterialTextView eligibilityHeader;

  /**
   * The enrollment section has three separate content views, A to C, each a required lookup of its
   * own.
   */
  public final MaterialTextView enrollmentContentA;

  public final MaterialTextView enrollmentContentB;

  public final MaterialTextView enrollmentContentC;

  public final MaterialTextView enrollmentHeader;

  /**
   * The table itself; its rows are not exposed, so code reaches them through this TableLayout.
   */
  public final TableLayout enrollmentTable;

  public final MaterialTextView overviewContent;

  public final MaterialTextView overviewHeader;

  public final MaterialTextView paymentsHeader;

  /**
   * paymentsList, paymentsListLabel and paymentsNote are all MaterialTextViews, so any list shown
   * here is text inside one view, not an adapter-backed list.
   */
  public final MaterialTextView paymentsList;

  public final MaterialTextView paymentsListLabel;

  public final MaterialTextView paymentsNote;

  public final MaterialTextView prepayTermsAndConditionsTitle;

  public final MaterialTextView restoringServiceContent;

  public final MaterialTextView restoringServiceHeader;

  public final MaterialTextView serviceInterruptionsContent;

  public final MaterialTextView serviceInterruptionsHeader;

  public final MaterialTextView serviceProceduresContent;

  public final MaterialTextView serviceProceduresHeader;

  /**
   * Exposed separately from the table, so scroll position can be changed without touching the
   * table.
   */
  public final HorizontalScrollView tableScrollview;

  public final MaterialToolbar toolbar;

  /**
   * Twenty-seven positional parameters, twenty-three of them MaterialTextView. Swapping two
   * text-view arguments here or in bind still compiles but silently binds each field to the other
   * view.
   */
  private BalanceAlertsBinding(ConstraintLayout rootView, MaterialTextView balanceAlertsContent,
      MaterialTextView balanceAlertsHeader, MaterialTextView billingContent,
      MaterialTextView billingHeader, MaterialTextView eligibilityContent,
      MaterialTextView eligibilityHeader, MaterialTextView enrollmentContentA,
      MaterialTextView enrollmentContentB, MaterialTextView enrollmentContentC,
      MaterialTextView enrollmentHeader, TableLayout enrollmentTable,
      MaterialTextView overviewContent, MaterialTextView overviewHeader,
      MaterialTextView paymentsHeader, MaterialTextView paymentsList,
      MaterialTextView paymentsListLabel, MaterialTextView paymentsNote,
      MaterialTextView prepayTermsAndConditionsTitle, MaterialTextView restoringServiceContent,
      MaterialTextView restoringServiceHeader, MaterialTextView serviceInterruptionsContent,
      MaterialTextView serviceInterruptionsHeader, MaterialTextView serviceProceduresContent,
      MaterialTextView serviceProceduresHeader, HorizontalScrollView tableScrollview,
      MaterialToolbar toolbar) {
    // Each assignment copies one constructor argument into its same-named field; the order must
    // match the parameter list, not the layout.
    this.rootView = rootView;
    this.balanceAlertsContent = balanceAlertsContent;
    this.balanceAlertsHeader = balanceAlertsHeader;
    this.billingContent = billingContent;
    this.billingHeader = billingHeader;
    this.eligibilityContent = eligibilityContent;
    this.eligibilityHeader = eligibilityHeader;
    this.enrollmentContentA = enrollmentContentA;
    this.enrollmentContentB = enrollmentContentB;
    this.enrollmentContentC = enrollmentContentC;
    this.enrollmentHeader = enrollmentHeader;
    this.enrollmentTable = enrollmentTable;
    this.overviewContent = overviewContent;
    this.overviewHeader = overviewHeader;
    this.paymentsHeader = paymentsHeader;
    this.paymentsList = paymentsList;
    this.paymentsListLabel = paymentsListLabel;
    this.paymentsNote = paymentsNote;
    this.prepayTermsAndConditionsTitle = prepayTermsAndConditionsTitle;
    this.restoringServiceContent = restoringServiceContent;
    this.restoringServiceHeader = restoringServiceHeader;
    this.serviceInterruptionsContent = serviceInterruptionsContent;
    this.serviceInterruptionsHeader = serviceInterruptionsHeader;
    this.serviceProceduresContent = serviceProceduresContent;
    this.serviceProceduresHeader = serviceProceduresHeader;
    this.tableScrollview = tableScrollview;
    this.toolbar = toolbar;
  }

  /**
   * Returns the same ConstraintLayout instance on every call.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById returns null when no view below the root carries the id, and that null is
   * what each check below catches. The fixed order decides what gets reported. If billing_header
   * and toolbar are both absent, the break happens at billing_header, and toolbar is never
   * searched.
   */
  public static BalanceAlertsBinding bind(View rootView) {
    int id;
    // Any missing view leaves the block with its id still set.
    missingId: {
      // Each step assigns id before searching, so after a break id always matches the lookup that
      // failed.
      id = R.id.balance_alerts_content;
      MaterialTextView balanceAlertsContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceAlertsContent == null) {
        break missingId;
      }

      id = R.id.balance_alerts_header;
      MaterialTextView balanceAlertsHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (balanceAlertsHeader == null) {
        break missingId;
      }

      id = R.id.billing_content;
      MaterialTextView billingContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingContent == null) {
        break missingId;
      }

      id = R.id.billing_header;
      MaterialTextView billingHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingHeader == null) {
        break missingId;
      }

      id = R.id.eligibility_content;
      MaterialTextView eligibilityContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (eligibilityContent == null) {
        break missingId;
      }

      id = R.id.eligibility_header;
      MaterialTextView eligibilityHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (eligibilityHeader == null) {
        break missingId;
      }

      // The three enrollment content views are checked in letter order, A then B then C; if B
      // alone is missing, the message names enrollment_content_b.
      id = R.id.enrollment_content_a;
      MaterialTextView enrollmentContentA = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (enrollmentContentA == null) {
        break missingId;
      }

      id = R.id.enrollment_content_b;
      MaterialTextView enrollmentContentB = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (enrollmentContentB == null) {
        break missingId;
      }

      id = R.id.enrollment_content_c;
      MaterialTextView enrollmentContentC = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (enrollmentContentC == null) {
        break missingId;
      }

      id = R.id.enrollment_header;
      MaterialTextView enrollmentHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (enrollmentHeader == null) {
        break missingId;
      }

      // Cast to TableLayout at lookup, so a view of another class under this id throws
      // ClassCastException, not the missing-view message.
      id = R.id.enrollment_table;
      TableLayout enrollmentTable = (TableLayout) ViewBindings.findChildViewById(rootView, id);
      if (enrollmentTable == null) {
        break missingId;
      }

      id = R.id.overview_content;
      MaterialTextView overviewContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewContent == null) {
        break missingId;
      }

      id = R.id.overview_header;
      MaterialTextView overviewHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (overviewHeader == null) {
        break missingId;
      }

      id = R.id.payments_header;
      MaterialTextView paymentsHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentsHeader == null) {
        break missingId;
      }

      // payments_list sorts before payments_list_label, so it is checked first even though the
      // label may appear above it on screen.
      id = R.id.payments_list;
      MaterialTextView paymentsList = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentsList == null) {
        break missingId;
      }

      id = R.id.payments_list_label;
      MaterialTextView paymentsListLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentsListLabel == null) {
        break missingId;
      }

      id = R.id.payments_note;
      MaterialTextView paymentsNote = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (paymentsNote == null) {
        break missingId;
      }

      // Sits between the payments ids and the restoring_service ids purely because of alphabetical
      // order.
      id = R.id.prepay_terms_and_conditions_title;
      MaterialTextView prepayTermsAndConditionsTitle = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (prepayTermsAndConditionsTitle == null) {
        break missingId;
      }

      id = R.id.restoring_service_content;
      MaterialTextView restoringServiceContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (restoringServiceContent == null) {
        break missingId;
      }

      id = R.id.restoring_service_header;
      MaterialTextView restoringServiceHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (restoringServiceHeader == null) {
        break missingId;
      }

      id = R.id.service_interruptions_content;
      MaterialTextView serviceInterruptionsContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceInterruptionsContent == null) {
        break missingId;
      }

      id = R.id.service_interruptions_header;
      MaterialTextView serviceInterruptionsHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceInterruptionsHeader == null) {
        break missingId;
      }

      id = R.id.service_procedures_content;
      MaterialTextView serviceProceduresContent = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceProceduresContent == null) {
        break missingId;
      }

      id = R.id.service_procedures_header;
      MaterialTextView serviceProceduresHeader = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (serviceProceduresHeader == null) {
        break missingId;
      }

      // HorizontalScrollView cast; like every typed lookup, a class mismatch fails here before the
      // null check.
      id = R.id.table_scrollview;
      HorizontalScrollView tableScrollview = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (tableScrollview == null) {
        break missingId;
      }

      // Last lookup; reaching the return means all twenty-six views were found.
      id = R.id.toolbar;
      MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Only here is rootView cast to ConstraintLayout, so a root of another class fails after the
      // full scan.
      return new BalanceAlertsBinding((ConstraintLayout) rootView, balanceAlertsContent,
          balanceAlertsHeader, billingContent, billingHeader, eligibilityContent, eligibilityHeader,
          enrollmentContentA, enrollmentContentB, enrollmentContentC, enrollmentHeader,
          enrollmentTable, overviewContent, overviewHeader, paymentsHeader, paymentsList,
          paymentsListLabel, paymentsNote, prepayTermsAndConditionsTitle, restoringServiceContent,
          restoringServiceHeader, serviceInterruptionsContent, serviceInterruptionsHeader,
          serviceProceduresContent, serviceProceduresHeader, tableScrollview, toolbar);
    }
    // getResourceName expands the numeric id into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

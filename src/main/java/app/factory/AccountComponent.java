package app.factory;

import app.profile.ProfileViewHolder;

import notification.options.NotificationOptionViewHolder;

import notification.settings.NotificationGroupViewHolder;

import org.seldenia.customerapp.account.billing.BillingFragment;
import org.seldenia.customerapp.account.billing.billextension.FinalNoticeExtensionFragment;
import org.seldenia.customerapp.account.billing.billingprograms.BillingProgramsFragment;
import org.seldenia.customerapp.account.billing.list.charts.UsageChartFragment;
import org.seldenia.customerapp.account.billing.list.charts.UsageChartViewHolder;
import org.seldenia.customerapp.account.billing.list.charts.UsageDetailsWebViewFragment;
import org.seldenia.customerapp.account.billing.soltetec.SolteTecFragment;
import org.seldenia.customerapp.account.billing.soltetec.payment.PastPaymentFragment;
import org.seldenia.customerapp.account.billing.paymentmethod.PayByMailFragment;
import org.seldenia.customerapp.account.billing.paymentmethod.PayByPhoneFragment;
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodAddSelectionFragment;
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodFragment;
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodPendingPaymentFragment;
import org.seldenia.customerapp.account.billing.paymentmethod.bankaccount.BankAccountFormFragment;
import org.seldenia.customerapp.account.billing.paymentmethod.creditcard.CreditCardIframeFragment;
import org.seldenia.customerapp.account.billing.promotions.OffersAndPromotionsFragment;
import org.seldenia.customerapp.account.billing.usagepayments.UsageAndPaymentsHistoryFragment;
import org.seldenia.customerapp.account.billing.usagepayments.UsageDetailsFragment;
import org.seldenia.customerapp.account.billingprograms.levelized.enroll.LevelizedEnrollFragment;
import org.seldenia.customerapp.account.billingprograms.levelized.unenroll.LevelizedUnenrollFragment;
import org.seldenia.customerapp.account.billingprograms.paperless.enroll.PaperlessEnrollFragment;
import org.seldenia.customerapp.account.billingprograms.paperless.manage.PaperlessManageFragment;
import org.seldenia.customerapp.account.billingprograms.prepay.PrePayTermsAndConditionsFragment;
import org.seldenia.customerapp.account.billingprograms.rounditup.enroll.RoundItUpEnrollFragment;
import org.seldenia.customerapp.account.billingprograms.rounditup.manage.RoundItUpUnenrollFragment;
import org.seldenia.customerapp.account.email.UpdatePrimaryEmailFragment;
import org.seldenia.customerapp.account.locations.payment.FenriFenFragment;
import org.seldenia.customerapp.account.outages.OutagesFragment;
import org.seldenia.customerapp.account.outages.report.OutageReportAddressFragment;
import org.seldenia.customerapp.account.outages.report.OutageReportDetailFragment;
import org.seldenia.customerapp.account.outages.report.success.OutageReportSuccessFragment;
import org.seldenia.customerapp.account.outages.status.CheckOutageStatusFragment;
import org.seldenia.customerapp.account.payment.amount.PaymentAmountFragment;
import org.seldenia.customerapp.account.payment.autopay.entry.AutoPayEntryFragment;
import org.seldenia.customerapp.account.payment.autopay.manage.AutoPayPendingPaymentFragment;
import org.seldenia.customerapp.account.payment.autopay.manage.AutoPayUpdateBankFragment;
import org.seldenia.customerapp.account.payment.autopay.manage.AutoPayUpdateInfoFragment;
import org.seldenia.customerapp.account.payment.autopay.remainingbalance.AutoPayRemainingBalanceFragment;
import org.seldenia.customerapp.account.payment.paybill.PayBillPendingPaymentFragment;
import org.seldenia.customerapp.account.payment.paybill.PayBillSuccessFragment;
import org.seldenia.customerapp.account.payment.paybill.donation.PayBillProjectHelpFragment;
import org.seldenia.customerapp.account.payment.paybill.entry.BankAccountEntryFragment;
import org.seldenia.customerapp.account.payment.paybill.entry.PayBillCreditCardIframeFragment;
import org.seldenia.customerapp.account.payment.paybill.landing.PayBillLandingFragment;
import org.seldenia.customerapp.account.payment.selectpaymentmethod.SelectPaymentMethodFragment;
import org.seldenia.customerapp.account.seltevex.SwitchPremiseBottomSheet;
import org.seldenia.customerapp.account.profile.ProfileFragment;
import org.seldenia.customerapp.account.profile.alternatecontact.AlternateContactsFragment;
import org.seldenia.customerapp.account.profile.alternatecontact.addcontact.AddContactFragment;
import org.seldenia.customerapp.account.profile.alternatecontact.editcontact.EditContactFragment;
import org.seldenia.customerapp.account.profile.appfeedback.AppFeedbackFragment;
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFragment;
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceInterruptFragment;
import org.seldenia.customerapp.account.profile.manageservice.shared.StartStopServiceAddressAndDateFragment;
import org.seldenia.customerapp.account.profile.manageservice.shared.StartStopServiceContactInfoFragment;
import org.seldenia.customerapp.account.profile.manageservice.shared.StartStopServiceSuccessFragment;
import org.seldenia.customerapp.account.profile.manageservice.shared.StartTransferServiceConfirmationFragment;
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceAccountFragment;
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceAddressFragment;
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceBillingDetailFragment;
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceBillingOptionsFragment;
import org.seldenia.customerapp.account.profile.manageservice.stopservice.FinalBillAddressFragment;
import org.seldenia.customerapp.account.profile.pushnotifications.PushNotificationsFragment;
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.NotificationOptionsFragment;
import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.NotificationSettingsFragment;
import org.seldenia.customerapp.account.profile.pushnotifications.usage.UsageThresholdsFragment;
import org.seldenia.customerapp.account.profile.updatemailingpreference.UpdateMailingPreferenceFragment;
import org.seldenia.customerapp.account.profile.updatepassword.UpdatePasswordFragment;
import org.seldenia.customerapp.account.profile.updatephonenumber.UpdatePhoneNumberFragment;
import org.seldenia.customerapp.account.dortara.SwitchServicePointBottomSheet;

import soltetec.PastBillViewHolder;

import billing.BillingHeaderViewHolder;

/**
 * Has one inject method per fragment, bottom sheet or view holder type. Several method names
 * differ from the type they take, such as injectPaymentDialog taking a BillingHeaderViewHolder and
 * injectPromptDialog taking a ProfileViewHolder, so look up the right method by its parameter
 * type. Each target type has exactly one method.
 */
public interface AccountComponent {

  /**
   * The component is obtained only through this builder, which takes no inputs before build.
   */
  interface Builder {

    AccountComponent build();
  }

  /**
     * Injects the specified NotificationOptionsFragment.
     */
    void injectNotificationOptions(NotificationOptionsFragment notificationOptionsFragment);

    /**
     * Injects the specified UpdateMailingPreferenceFragment.
     */
    void injectUpdateMailingPreference(UpdateMailingPreferenceFragment updateMailingPreferenceFragment);

    /**
     * Injects the specified FenriFenFragment.
     */
    void injectFenriFen(FenriFenFragment fenriFenFragment);

    /**
     * Injects the specified SelectPaymentMethodFragment.
     */
    void injectSelectPaymentMethod(SelectPaymentMethodFragment selectPaymentMethodFragment);

    /**
     * Injects the specified StartServiceBillingDetailFragment.
     */
    void injectStartServiceBillingDetail(StartServiceBillingDetailFragment startServiceBillingDetailFragment);

    /**
     * Injects the specified AutoPayEntryFragment.
     */
    void injectAutoPayEntry(AutoPayEntryFragment autoPayEntryFragment);

    /**
     * Injects the specified PaymentAmountFragment.
     */
    void injectPaymentAmount(PaymentAmountFragment paymentAmountFragment);

    /**
     * Injects the specified LevelizedEnrollFragment.
     */
    void injectLevelizedEnroll(LevelizedEnrollFragment levelizedEnrollFragment);

    /**
     * Injects the specified LevelizedUnenrollFragment.
     */
    void injectLevelizedUnenroll(LevelizedUnenrollFragment levelizedUnenrollFragment);

    /**
     * Injects the specified OutageReportDetailFragment.
     */
    void injectOutageReportDetail(OutageReportDetailFragment outageReportDetailFragment);

    /**
     * Injects the specified CreditCardIframeFragment.
     */
    void injectCreditCardIframe(CreditCardIframeFragment creditCardIframeFragment);

    /**
     * Injects the specified UpdatePasswordFragment.
     */
    void injectUpdatePassword(UpdatePasswordFragment updatePasswordFragment);

    /**
     * Injects the specified UsageDetailsFragment.
     */
    void injectUsageDetails(UsageDetailsFragment usageDetailsFragment);

    /**
     * Injects the specified ManageServiceInterruptFragment.
     */
    void injectManageServiceInterrupt(ManageServiceInterruptFragment manageServiceInterruptFragment);

    /**
     * Injects the specified CheckOutageStatusFragment.
     */
    void injectCheckOutageStatus(CheckOutageStatusFragment checkOutageStatusFragment);

    /**
     * Injects the specified BankAccountFormFragment.
     */
    void injectBankAccountForm(BankAccountFormFragment bankAccountFormFragment);

    /**
     * Injects the specified PayBillSuccessFragment.
     */
    void injectPayBillSuccess(PayBillSuccessFragment payBillSuccessFragment);

    /**
     * Injects the specified AutoPayUpdateBankFragment.
     */
    void injectAutoPayUpdateBank(AutoPayUpdateBankFragment autoPayUpdateBankFragment);

    /**
     * Injects the specified OutageReportSuccessFragment.
     */
    void injectOutageReportSuccess(OutageReportSuccessFragment outageReportSuccessFragment);

    /**
     * Injects the specified StartTransferServiceConfirmationFragment.
     */
    void injectStartTransferConfirmation(StartTransferServiceConfirmationFragment startTransferServiceConfirmationFragment);

    /**
     * Injects the specified BillingProgramsFragment.
     */
    void injectBillingPrograms(BillingProgramsFragment billingProgramsFragment);

    /**
     * Injects the specified AutoPayRemainingBalanceFragment.
     */
    void injectAutoPayRemainingBalance(AutoPayRemainingBalanceFragment autoPayRemainingBalanceFragment);

    /**
     * Injects the specified StartServiceAddressFragment.
     */
    void injectStartServiceAddress(StartServiceAddressFragment startServiceAddressFragment);

    /**
     * Injects the specified PaymentMethodFragment.
     */
    void injectPaymentMethod(PaymentMethodFragment paymentMethodFragment);

    /**
     * Injects the specified AlternateContactsFragment.
     */
    void injectAlternateContacts(AlternateContactsFragment alternateContactsFragment);

    /**
     * Injects the specified PushNotificationsFragment.
     */
    void injectPushNotifications(PushNotificationsFragment pushNotificationsFragment);

    /**
     * Injects the specified NotificationSettingsFragment.
     */
    void injectNotificationSettings(NotificationSettingsFragment notificationSettingsFragment);

    /**
     * Injects the specified PayBillProjectHelpFragment.
     */
    void injectPayBillProjectHelp(PayBillProjectHelpFragment payBillProjectHelpFragment);

    /**
     * Injects the specified PayBillCreditCardIframeFragment.
     */
    void injectPayBillCreditCardIframe(PayBillCreditCardIframeFragment payBillCreditCardIframeFragment);

    /**
     * Injects the specified PaymentMethodAddSelectionFragment.
     */
    void injectPaymentMethodAddSelection(PaymentMethodAddSelectionFragment paymentMethodAddSelectionFragment);

    /**
     * Injects the specified UsageChartFragment.
     */
    void injectUsageChart(UsageChartFragment usageChartFragment);

    /**
     * Injects the specified PaymentMethodPendingPaymentFragment.
     */
    void injectPaymentMethodPendingPayment(PaymentMethodPendingPaymentFragment paymentMethodPendingPaymentFragment);

    /**
     * Injects the specified PayBillLandingFragment.
     */
    void injectPayBillLanding(PayBillLandingFragment payBillLandingFragment);

    /**
     * Injects the specified ManageServiceFragment.
     */
    void injectManageService(ManageServiceFragment manageServiceFragment);

    /**
     * Injects the specified PayBillPendingPaymentFragment.
     */
    void injectPayBillPendingPayment(PayBillPendingPaymentFragment payBillPendingPaymentFragment);

    /**
     * Injects the specified AutoPayUpdateInfoFragment.
     */
    void injectAutoPayUpdateInfo(AutoPayUpdateInfoFragment autoPayUpdateInfoFragment);

    /**
     * Injects the specified StartStopServiceAddressAndDateFragment.
     */
    void injectStartStopAddressAndDate(StartStopServiceAddressAndDateFragment startStopServiceAddressAndDateFragment);

    /**
     * Injects the specified AppFeedbackFragment.
     */
    void injectAppFeedback(AppFeedbackFragment appFeedbackFragment);

    /**
     * Injects the specified StartServiceBillingOptionsFragment.
     */
    void injectStartServiceBillingOptions(StartServiceBillingOptionsFragment startServiceBillingOptionsFragment);

    /**
     * Injects the specified UsageThresholdsFragment.
     */
    void injectUsageThresholds(UsageThresholdsFragment usageThresholdsFragment);

    /**
     * Injects the specified PayByPhoneFragment.
     */
    void injectPayByPhone(PayByPhoneFragment payByPhoneFragment);

    /**
     * Injects the specified ProfileFragment.
     */
    void injectProfile(ProfileFragment profileFragment);

    /**
     * Injects the specified AutoPayPendingPaymentFragment.
     */
    void injectAutoPayPendingPayment(AutoPayPendingPaymentFragment autoPayPendingPaymentFragment);

    /**
     * Injects the specified UpdatePrimaryEmailFragment.
     */
    void injectUpdatePrimaryEmail(UpdatePrimaryEmailFragment updatePrimaryEmailFragment);

    /**
     * Injects the specified OutagesFragment.
     */
    void injectOutages(OutagesFragment outagesFragment);

    /**
     * Injects the specified SolteTecFragment.
     */
    void injectSolteTec(SolteTecFragment solteTecFragment);

    /**
     * Injects the specified BillingFragment.
     */
    void injectBilling(BillingFragment billingFragment);

    /**
     * Injects the specified AddContactFragment.
     */
    void injectAddContact(AddContactFragment addContactFragment);

    /**
     * Injects the specified UsageChartViewHolder.
     */
    void injectUsageChartDetail(UsageChartViewHolder usageChartViewHolder);

    /**
     * Injects the specified FinalBillAddressFragment.
     */
    void injectFinalBillAddress(FinalBillAddressFragment finalBillAddressFragment);

    /**
     * Injects the specified StartServiceAccountFragment.
     */
    void injectStartServiceAccount(StartServiceAccountFragment startServiceAccountFragment);

    /**
     * Injects the specified PrePayTermsAndConditionsFragment.
     */
    void injectPrePayTerms(PrePayTermsAndConditionsFragment prePayTermsAndConditionsFragment);

    /**
     * Injects the specified SwitchServicePointBottomSheet.
     */
    void injectSwitchServicePoint(SwitchServicePointBottomSheet switchServicePointFragment);

    /**
     * Injects the specified RoundItUpUnenrollFragment.
     */
    void injectRoundItUpUnenroll(RoundItUpUnenrollFragment roundItUpUnenrollFragment);

    /**
     * Injects the specified BillingHeaderViewHolder.
     */
    void injectPaymentDialog(BillingHeaderViewHolder viewHolder);

    /**
     * Injects the specified EditContactFragment.
     */
    void injectEditContact(EditContactFragment editContactFragment);

    /**
     * Injects the specified StartStopServiceContactInfoFragment.
     */
    void injectStartStopServiceContactInfo(StartStopServiceContactInfoFragment startStopServiceContactInfoFragment);

    /**
     * Injects the specified StartStopServiceSuccessFragment.
     */
    void injectStartStopServiceSuccess(StartStopServiceSuccessFragment startServicSuccessDialogFragment);

    /**
     * Injects the specified PaperlessManageFragment.
     */
    void injectPaperlessManage(PaperlessManageFragment paperlessManageFragment);

    /**
     * Injects the specified PayByMailFragment.
     */
    void injectPayByMail(PayByMailFragment payByMailFragment);

    /**
     * Injects the specified NotificationGroupViewHolder.
     */
    void injectConfirmationDialog(NotificationGroupViewHolder viewHolder);

    /**
     * Injects the specified UsageAndPaymentsHistoryFragment.
     */
    void injectUsageAndPaymentsHistory(UsageAndPaymentsHistoryFragment paymentHistoryFragment);

    /**
     * Injects the specified NotificationOptionViewHolder.
     */
    void injectAlertSheet(NotificationOptionViewHolder notificationOptionViewHolder);

    /**
     * Injects the specified FinalNoticeExtensionFragment.
     */
    void injectFinalNoticeExtension(FinalNoticeExtensionFragment finalNoticeExtensionFragment);

    /**
     * Injects the specified RoundItUpEnrollFragment.
     */
    void injectRoundItUpEnroll(RoundItUpEnrollFragment roundItUpEnrollFragment);

    /**
     * Injects the specified PaperlessEnrollFragment.
     */
    void injectPaperlessEnroll(PaperlessEnrollFragment paperlessEnrollFragment);

    /**
     * Injects the specified PastBillViewHolder.
     */
    void injectRecurringDialog(PastBillViewHolder recurringDialogFragment);

    /**
     * Injects the specified OutageReportAddressFragment.
     */
    void injectOutageReportAddress(OutageReportAddressFragment outageReportAddressFragment);

    /**
     * Injects the specified ProfileViewHolder.
     */
    void injectPromptDialog(ProfileViewHolder prompDialogFragment);

    /**
     * Injects the specified UsageDetailsWebViewFragment.
     */
    void injectUsageDetailsWebView(UsageDetailsWebViewFragment usageDetailsWebViewFragment);

    /**
     * Injects the specified UpdatePhoneNumberFragment.
     */
    void injectUpdatePhoneNumber(UpdatePhoneNumberFragment updatePhoneNumberFragment);

    /**
     * Injects the specified OffersAndPromotionsFragment.
     */
    void injectOffersAndPromotions(OffersAndPromotionsFragment offersAndPromotionsFragment);

    /**
     * Injects the specified SwitchPremiseBottomSheet.
     */
    void injectSwitchPremise(SwitchPremiseBottomSheet switchPremiseBottomSheet);

    /**
     * Injects the specified BankAccountEntryFragment.
     */
    void injectBankAccountEntry(BankAccountEntryFragment bankAccountEntryFragment);

    /**
     * Injects the specified PastPaymentFragment.
     */
    void injectPastPayment(PastPaymentFragment pastPaymentFragment);
}

/*
 * Declares the injection entry points for the fragments, bottom sheets and view holders imported
 * above, with a separate inject overload for each target type. The screens covered include billing
 * and usage, payment methods and bill pay, autopay, billing programs, outages, profile and contact
 * settings, service start and stop, and push notifications. A nested Builder produces the
 * component, and FragmentInjectorComponent.injector is declared to return one.
 */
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
 * Every inject method returns void and takes one target. Java picks the overload from the
 * argument's compile-time type, so a target has to be passed as its own class. A reference held
 * only as a plain base type with no overload of its own will not compile against these methods.
 * Parameter names play no part in that choice; only the declared types do. A new screen therefore
 * needs its own overload, and a matching import, before it can be passed here.
 */
public interface AccountComponent {

  /**
   * Builder declares nothing but build, so nothing is set on it before the component is produced;
   * callers just obtain a Builder and call build.
   */
  interface Builder {

    /**
     * Returns the AccountComponent whose inject overloads are then called on each target.
     */
    AccountComponent build();
  }

  /**
     * Injects the specified NotificationOptionsFragment.
     */
    void inject(NotificationOptionsFragment notificationOptionsFragment);

    /**
     * Injects the specified UpdateMailingPreferenceFragment.
     */
    void inject(UpdateMailingPreferenceFragment updateMailingPreferenceFragment);

    /**
     * Injects the specified FenriFenFragment.
     */
    void inject(FenriFenFragment fenriFenFragment);

    /**
     * Injects the specified SelectPaymentMethodFragment.
     */
    void inject(SelectPaymentMethodFragment selectPaymentMethodFragment);

    /**
     * Injects the specified StartServiceBillingDetailFragment.
     */
    void inject(StartServiceBillingDetailFragment startServiceBillingDetailFragment);

    /**
     * Injects the specified AutoPayEntryFragment.
     */
    void inject(AutoPayEntryFragment autoPayEntryFragment);

    /**
     * Injects the specified PaymentAmountFragment.
     */
    void inject(PaymentAmountFragment paymentAmountFragment);

    /**
     * Injects the specified LevelizedEnrollFragment.
     */
    void inject(LevelizedEnrollFragment levelizedEnrollFragment);

    /**
     * Injects the specified LevelizedUnenrollFragment.
     */
    void inject(LevelizedUnenrollFragment levelizedUnenrollFragment);

    /**
     * Injects the specified OutageReportDetailFragment.
     */
    void inject(OutageReportDetailFragment outageReportDetailFragment);

    /**
     * Injects the specified CreditCardIframeFragment.
     */
    void inject(CreditCardIframeFragment creditCardIframeFragment);

    /**
     * Injects the specified UpdatePasswordFragment.
     */
    void inject(UpdatePasswordFragment updatePasswordFragment);

    /**
     * Injects the specified UsageDetailsFragment.
     */
    void inject(UsageDetailsFragment usageDetailsFragment);

    /**
     * Injects the specified ManageServiceInterruptFragment.
     */
    void inject(ManageServiceInterruptFragment manageServiceInterruptFragment);

    /**
     * Injects the specified CheckOutageStatusFragment.
     */
    void inject(CheckOutageStatusFragment checkOutageStatusFragment);

    /**
     * Injects the specified BankAccountFormFragment.
     */
    void inject(BankAccountFormFragment bankAccountFormFragment);

    /**
     * Injects the specified PayBillSuccessFragment.
     */
    void inject(PayBillSuccessFragment payBillSuccessFragment);

    /**
     * Injects the specified AutoPayUpdateBankFragment.
     */
    void inject(AutoPayUpdateBankFragment autoPayUpdateBankFragment);

    /**
     * Injects the specified OutageReportSuccessFragment.
     */
    void inject(OutageReportSuccessFragment outageReportSuccessFragment);

    /**
     * Injects the specified StartTransferServiceConfirmationFragment.
     */
    void inject(StartTransferServiceConfirmationFragment startTransferServiceConfirmationFragment);

    /**
     * Injects the specified BillingProgramsFragment.
     */
    void inject(BillingProgramsFragment billingProgramsFragment);

    /**
     * Injects the specified AutoPayRemainingBalanceFragment.
     */
    void inject(AutoPayRemainingBalanceFragment autoPayRemainingBalanceFragment);

    /**
     * Injects the specified StartServiceAddressFragment.
     */
    void inject(StartServiceAddressFragment startServiceAddressFragment);

    /**
     * Injects the specified PaymentMethodFragment.
     */
    void inject(PaymentMethodFragment paymentMethodFragment);

    /**
     * Injects the specified AlternateContactsFragment.
     */
    void inject(AlternateContactsFragment alternateContactsFragment);

    /**
     * Injects the specified PushNotificationsFragment.
     */
    void inject(PushNotificationsFragment pushNotificationsFragment);

    /**
     * Injects the specified NotificationSettingsFragment.
     */
    void inject(NotificationSettingsFragment notificationSettingsFragment);

    /**
     * Injects the specified PayBillProjectHelpFragment.
     */
    void inject(PayBillProjectHelpFragment payBillProjectHelpFragment);

    /**
     * Injects the specified PayBillCreditCardIframeFragment.
     */
    void inject(PayBillCreditCardIframeFragment payBillCreditCardIframeFragment);

    /**
     * Injects the specified PaymentMethodAddSelectionFragment.
     */
    void inject(PaymentMethodAddSelectionFragment paymentMethodAddSelectionFragment);

    /**
     * Injects the specified UsageChartFragment.
     */
    void inject(UsageChartFragment usageChartFragment);

    /**
     * Injects the specified PaymentMethodPendingPaymentFragment.
     */
    void inject(PaymentMethodPendingPaymentFragment paymentMethodPendingPaymentFragment);

    /**
     * Injects the specified PayBillLandingFragment.
     */
    void inject(PayBillLandingFragment payBillLandingFragment);

    /**
     * Injects the specified ManageServiceFragment.
     */
    void inject(ManageServiceFragment manageServiceFragment);

    /**
     * Injects the specified PayBillPendingPaymentFragment.
     */
    void inject(PayBillPendingPaymentFragment payBillPendingPaymentFragment);

    /**
     * Injects the specified AutoPayUpdateInfoFragment.
     */
    void inject(AutoPayUpdateInfoFragment autoPayUpdateInfoFragment);

    /**
     * Injects the specified StartStopServiceAddressAndDateFragment.
     */
    void inject(StartStopServiceAddressAndDateFragment startStopServiceAddressAndDateFragment);

    /**
     * Injects the specified AppFeedbackFragment.
     */
    void inject(AppFeedbackFragment appFeedbackFragment);

    /**
     * Injects the specified StartServiceBillingOptionsFragment.
     */
    void inject(StartServiceBillingOptionsFragment startServiceBillingOptionsFragment);

    /**
     * Injects the specified UsageThresholdsFragment.
     */
    void inject(UsageThresholdsFragment usageThresholdsFragment);

    /**
     * Injects the specified PayByPhoneFragment.
     */
    void inject(PayByPhoneFragment payByPhoneFragment);

    /**
     * Injects the specified ProfileFragment.
     */
    void inject(ProfileFragment profileFragment);

    /**
     * Injects the specified AutoPayPendingPaymentFragment.
     */
    void inject(AutoPayPendingPaymentFragment autoPayPendingPaymentFragment);

    /**
     * Injects the specified UpdatePrimaryEmailFragment.
     */
    void inject(UpdatePrimaryEmailFragment updatePrimaryEmailFragment);

    /**
     * Injects the specified OutagesFragment.
     */
    void inject(OutagesFragment outagesFragment);

    /**
     * Injects the specified SolteTecFragment.
     */
    void inject(SolteTecFragment solteTecFragment);

    /**
     * Injects the specified BillingFragment.
     */
    void inject(BillingFragment billingFragment);

    /**
     * Injects the specified AddContactFragment.
     */
    void inject(AddContactFragment addContactFragment);

    /**
     * Injects the specified UsageChartViewHolder.
     */
    void inject(UsageChartViewHolder usageChartViewHolder);

    /**
     * Injects the specified FinalBillAddressFragment.
     */
    void inject(FinalBillAddressFragment finalBillAddressFragment);

    /**
     * Injects the specified StartServiceAccountFragment.
     */
    void inject(StartServiceAccountFragment startServiceAccountFragment);

    /**
     * Injects the specified PrePayTermsAndConditionsFragment.
     */
    void inject(PrePayTermsAndConditionsFragment prePayTermsAndConditionsFragment);

    /**
     * Injects the specified SwitchServicePointBottomSheet.
     */
    void inject(SwitchServicePointBottomSheet switchServicePointFragment);

    /**
     * Injects the specified RoundItUpUnenrollFragment.
     */
    void inject(RoundItUpUnenrollFragment roundItUpUnenrollFragment);

    /**
     * Injects the specified BillingHeaderViewHolder.
     */
    void inject(BillingHeaderViewHolder viewHolder);

    /**
     * Injects the specified EditContactFragment.
     */
    void inject(EditContactFragment editContactFragment);

    /**
     * Injects the specified StartStopServiceContactInfoFragment.
     */
    void inject(StartStopServiceContactInfoFragment startStopServiceContactInfoFragment);

    /**
     * Injects the specified StartStopServiceSuccessFragment.
     */
    void inject(StartStopServiceSuccessFragment startServicSuccessDialogFragment);

    /**
     * Injects the specified PaperlessManageFragment.
     */
    void inject(PaperlessManageFragment paperlessManageFragment);

    /**
     * Injects the specified PayByMailFragment.
     */
    void inject(PayByMailFragment payByMailFragment);

    /**
     * Injects the specified NotificationGroupViewHolder.
     */
    void inject(NotificationGroupViewHolder viewHolder);

    /**
     * Injects the specified UsageAndPaymentsHistoryFragment.
     */
    void inject(UsageAndPaymentsHistoryFragment paymentHistoryFragment);

    /**
     * Injects the specified NotificationOptionViewHolder.
     */
    void inject(NotificationOptionViewHolder notificationOptionViewHolder);

    /**
     * Injects the specified FinalNoticeExtensionFragment.
     */
    void inject(FinalNoticeExtensionFragment finalNoticeExtensionFragment);

    /**
     * Injects the specified RoundItUpEnrollFragment.
     */
    void inject(RoundItUpEnrollFragment roundItUpEnrollFragment);

    /**
     * Injects the specified PaperlessEnrollFragment.
     */
    void inject(PaperlessEnrollFragment paperlessEnrollFragment);

    /**
     * Injects the specified PastBillViewHolder.
     */
    void inject(PastBillViewHolder recurringDialogFragment);

    /**
     * Injects the specified OutageReportAddressFragment.
     */
    void inject(OutageReportAddressFragment outageReportAddressFragment);

    /**
     * Injects the specified ProfileViewHolder.
     */
    void inject(ProfileViewHolder prompDialogFragment);

    /**
     * Injects the specified UsageDetailsWebViewFragment.
     */
    void inject(UsageDetailsWebViewFragment usageDetailsWebViewFragment);

    /**
     * Injects the specified UpdatePhoneNumberFragment.
     */
    void inject(UpdatePhoneNumberFragment updatePhoneNumberFragment);

    /**
     * Injects the specified OffersAndPromotionsFragment.
     */
    void inject(OffersAndPromotionsFragment offersAndPromotionsFragment);

    /**
     * Injects the specified SwitchPremiseBottomSheet.
     */
    void inject(SwitchPremiseBottomSheet switchPremiseBottomSheet);

    /**
     * Injects the specified BankAccountEntryFragment.
     */
    void inject(BankAccountEntryFragment bankAccountEntryFragment);

    /**
     * Injects the specified PastPaymentFragment.
     */
    void inject(PastPaymentFragment pastPaymentFragment);
}

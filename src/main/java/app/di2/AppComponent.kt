/*
 * Assembles the app's object graph by hand. The Builder collects the Application and a
 * NetworkModule. Every field is a lazy that pulls in its own inputs, so the first access to a
 * repository builds its whole chain in order. That chain runs from preferences and session,
 * through the OkHttp client, Retrofit and the service interfaces, the Room database and its DAOs,
 * and the response and entity mappers, to a repository that pairs an API source with a local one.
 * The inner components fill activities, fragments, view holders and the messaging service from
 * these same outer fields. All screens therefore share one accountSession, one eventDispatcher and
 * each repository instance.
 */
package app.di2

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import app.account.BillingRepository
import app.account.EntityMapper
import app.account.ResponseMapper
import app.account.session.AccountSession
import app.api.auth.ApiClient
import app.api.auth.ApiConfig
import app.api.service.AccountService
import app.api.service.AlertService
import app.api.service.ApplicationSettingsService
import app.api.service.BankAccountService
import app.api.service.BillService
import app.api.service.ConsumptionService
import app.api.service.ContactMethodService
import app.api.service.DeviceService
import app.api.service.FeedbackService
import app.api.service.NotificationThresholdService
import app.api.service.NotificationTypeService
import app.api.service.OutageService
import app.api.service.PaymentMethodService
import app.api.service.PaymentService
import app.api.service.PersonService
import app.api.service.PremiseService
import app.api.service.PromotionService
import app.api.service.ServiceAgreementService
import app.api.service.ServiceApplicationService
import app.api.service.ServicePointService
import app.api.service.SessionService
import app.api.service.UsageHistoryService
import app.contact2.ModifyContactFragmentBinder
import app.dao.EmptyRpcService
import app.dao.KeyRpcService
import app.dao.ListFilterRpcService
import app.dao.ListQueryRpcService
import app.dao.ListRpcService
import app.dao.MarkerRpcService
import app.dao.MultiRpcService
import app.dao.NamedRpcService
import app.dao.OptionRpcService
import app.dao.PaymentDao
import app.dao.SingleRpcService
import app.dao.TextRpcService
import app.dao.ValueRpcService
import app.database.di.AccountDaoProvider
import app.database.di.AddressDaoProvider
import app.database.di.BillDaoProvider
import app.database.di.ContactDaoProvider
import app.database.di.InvoiceDaoProvider
import app.database.di.KubDatabaseProvider
import app.database.di.MeterDaoProvider
import app.database.di.NotificationDaoProvider
import app.database.di.OutageDaoProvider
import app.database.di.PaymentDaoProvider
import app.database.di.ProfileDaoProvider
import app.database.di.ReadingDaoProvider
import app.database.di.ReportDaoProvider
import app.database.di.SettingsDaoProvider
import app.database.di.TariffDaoProvider
import app.database.di.UsageDaoProvider
import app.di.AccountServiceProvider
import app.di.AuthManagerProvider
import app.di.BillingServiceProvider
import app.di.ConsumptionServiceProvider
import app.di.MeterServiceProvider
import app.di.NetworkModule
import app.di.NotificationServiceProvider
import app.di.OkHttpClientProvider
import app.di.OutageServiceProvider
import app.di.ProfileServiceProvider
import app.di.SettingsServiceProvider
import app.di.SupportServiceProvider
import app.di.UsageServiceProvider
import app.di.factories.ApiServiceFactory
import app.di.factories.AuthTokenFactory
import app.di.factories.ConfigFactory
import app.di.factories.ReportFactory
import app.di.factories.DispatcherFactory
import app.di.factories.EntityPairFactory
import app.di.factories.FormatterFactory
import app.di.factories.HttpClientFactory
import app.di.factories.LoggerFactory
import app.di.factories.NetworkMonitorFactory
import app.di.factories.ResourceFactory
import app.di.factories.SessionStoreFactory
import app.di.factories.SingleDependencyFactory
import app.di.factories.ValidatorFactory
import app.di3.AccountProvidersModule
import app.di3.AuthenticationComponent
import app.di3.AutopayProvidersModule
import app.di3.DatabaseProvidersModule
import app.di3.NetworkProvidersModule
import app.di3.OutageProvidersModule
import app.di3.PaymentProvidersModule
import app.di3.SessionProvidersModule
import app.di3.SettingsProvidersModule
import app.entity.AccountEntity
import app.entity.BillEntity
import app.entity.ContactMethodEntity
import app.entity.FinalNoticeEntity
import app.entity.MessageEntity
import app.entity.NotificationThresholdEntity
import app.entity.NotificationTypeEntity
import app.entity.OutageEntity
import app.entity.PaymentLocationEntity
import app.entity.PersonEntity
import app.entity.PremiseEntity
import app.entity.ServiceAgreementEntity
import app.entity.ServicePointEntity
import app.entity.UsageHistorySummaryEntity
import app.factory.AccountCallFactory
import app.factory.AccountComponent
import app.factory.AccountSummaryFactory
import app.factory.AddressCallFactory
import app.factory.AutoPayFactory
import app.factory.BalanceCallFactory
import app.factory.BankAccountFactory
import app.factory.BillingHistoryFactory
import app.factory.BillingSummaryFactory
import app.factory.CardCallFactory
import app.factory.ContactCallFactory
import app.factory.ContractCallFactory
import app.factory.DeviceCallFactory
import app.factory.DocumentCallFactory
import app.factory.FeedbackCallFactory
import app.factory.FragmentInjectorComponent
import app.factory.HistoryCallFactory
import app.factory.InvoiceCallFactory
import app.factory.LevelizedProgramFactory
import app.factory.LimitCallFactory
import app.factory.LoginCallFactory
import app.factory.MailingPreferenceFactory
import app.factory.ManageServiceFactory
import app.factory.NotificationCallFactory
import app.factory.NotificationFactory
import app.factory.OrderCallFactory
import app.factory.OutageReportFactory
import app.factory.PaperlessFactory
import app.factory.PasswordCallFactory
import app.factory.PayBillFactory
import app.factory.PaymentCallFactory
import app.factory.PaymentHistoryFactory
import app.factory.PaymentLocationFactory
import app.factory.PaymentMethodFactory
import app.factory.PrePayFactory
import app.factory.ProfileCallFactory
import app.factory.PushNotificationFactory
import app.factory.ReceiptCallFactory
import app.factory.RefundCallFactory
import app.factory.ReportCallFactory
import app.factory.RoundItUpFactory
import app.factory.SearchCallFactory
import app.factory.ServiceAddressFactory
import app.factory.ServicePointFactory
import app.factory.SessionCallFactory
import app.factory.SettingsCallFactory
import app.factory.SignupCallFactory
import app.factory.StartServiceFactory
import app.factory.StatementCallFactory
import app.factory.SupportCallFactory
import app.factory.TokenCallFactory
import app.factory.TransferCallFactory
import app.factory.UploadCallFactory
import app.factory.UsageChartFactory
import app.factory.VerificationCallFactory
import app.factory2.ApiFactory
import app.factory2.CacheFactory
import app.factory2.GatewayFactory
import app.factory2.NotificationThresholdRepository
import app.factory2.NotificationThresholdRepositoryFactory
import app.factory2.NotificationThresholdRepositoryImplFactory
import app.feedback.repository.FeedbackRepository
import app.feedback.repository.FeedbackRepositoryImpl
import app.injection.FinalNoticeExtensionInjector
import app.injection.levelized.LevelizedUnenrollFragmentInjector
import app.injection.paybill.PayBillProjectHelpFragmentInjector
import app.injection.profile.UpdateMailingPreferenceFragmentInjector
import app.listeners.EventDispatcher
import app.location.LocationHelper
import app.location2.LocationGeometryMapper
import app.location2.PaymentLocationMapper
import app.mapper.AccountResponseMapper
import app.mapper.BankAccountBodyMapper
import app.mapper.BillRouteMapper
import app.mapper.CharacteristicResponseMapper
import app.mapper.IframeUrlMapper
import app.mapper.Mapper
import app.mapper.OutageReportBodyMapper
import app.mapper.PersonResponseMapper
import app.mapper.PhoneResponseMapper
import app.mapping.AccountMapperFactory
import app.mapping.AdditionalInfoMapperFactory
import app.mapping.AddressMapperFactory
import app.mapping.AlertMapperFactory
import app.mapping.AppSettingsMapperFactory
import app.mapping.BankAccountMapper2Factory
import app.mapping.BankAccountMapperFactory
import app.mapping.BillMapperFactory
import app.mapping.BillRouteMapperFactory
import app.mapping.BillingAccountMapper2Factory
import app.mapping.BillingAccountMapperFactory
import app.mapping.CharacteristicMapperFactory
import app.mapping.ConsumptionMapperFactory
import app.mapping.ContactMethodMapperFactory
import app.mapping.CustomerMapperFactory
import app.mapping.DeviceMapperFactory
import app.mapping.EstimatedUsageMapperFactory
import app.mapping.FeatureFlagsMapperFactory
import app.mapping.FinalNoticeMapperFactory
import app.mapping.MessageMapperFactory
import app.mapping.NotificationThresholdMapperFactory
import app.mapping.NotificationTypeMapperFactory
import app.mapping.PaymentMapperFactory
import app.mapping.PaymentMethodMapperFactory
import app.mapping.PersonMapper2Factory
import app.mapping.PersonMapperFactory
import app.mapping.PhoneMapperFactory
import app.mapping.PremiseMapperFactory
import app.mapping.PromotionMapperFactory
import app.mapping.ServiceAgreementMapperFactory
import app.mapping.ServiceApplicationMapperFactory
import app.mapping.ServicePointMapperFactory
import app.mapping.SessionMapperFactory
import app.mapping.StartApplicationMapperFactory
import app.mapping.StopApplicationMapperFactory
import app.mapping.UnavailableDatesMapperFactory
import app.mapping.UsageHistorySummaryMapperFactory
import app.mapping.UserMapperFactory
import app.mapping2.BillEntityMapper
import app.mapping2.BillResponseMapper
import app.model.LocationCoordinates
import app.model.Outage
import app.model.OutageReport
import app.notifications.args.NotificationSettingsFragmentInjector
import app.outage.ElectricOutageResponseMapper
import app.outages.OutagesFragmentBinder
import app.pdf.DateFormats
import app.prefs.AppPreferences
import app.prefs.AppPreferences2
import app.profile.ProfileViewHolder
import app.providers.ProviderModule
import app.providers2.Resolver
import app.providers2.ServicePointApiFactory
import app.providers2.ServicePointLocalFactory
import app.providers2.ServicePointRepositoryFactory
import app.repository.providers.AuthSessionFactory
import app.repository.providers.BusinessRepositoryFactory
import app.repository.providers.UserRepositoryApiFactory
import app.repository.providers.UserRepositoryBridge
import app.repository.providers.UserRepositoryImplFactory
import app.service.ServiceApplicationRepository
import app.service.ServiceDataMapper
import app.serviceagreement.ServiceAgreementEntityMapper
import app.serviceagreement.ServiceAgreementListMapper
import app.settings.ApplicationSettingsMapper
import app.settings.ApplicationSettingsRepository
import app.settings.ApplicationSettingsSourceImpl
import app.ui.binding.ProfileFragmentBinder
import app.util2.BankAccountValidator
import app.util2.ClientFactory
import app.util2.DateFormatter
import app.util2.DateValidator
import app.util2.FieldValidator
import app.util2.InstanceProvider
import authentication.injectors.AuthenticationActivityInjector
import autopay.AutoPayRemainingBalanceFragmentInjector
import billing.BillingHeaderViewHolder
import billing.EntityBinder
import billing.usage.BillingChartsMembersInjector
import billing.usage.UsageChartFragmentInjector
import billing.usage.UsageDetailsWebViewFragmentInjector
import com.google.gson.Gson
import com.squareup.moshi.Moshi
import editcontact.EditContactInjector
import fenrifen.FenriFenInjector
import injection.ApplicationComponent
import injection.bankaccount.BankAccountFormMembersInjector
import injection.outage.CheckOutageStatusMembersInjector
import injection.startservice.StartServiceAccountMembersInjector
import injection.startservice.StartServiceAddressMembersInjector
import injection.startservice.StartServiceBillingDetailMembersInjector
import injection.startservice.StartServiceBillingOptionsMembersInjector
import javax.inject.Provider
import mapper.AccountMapper
import mapper.BillMapper
import mapper.BillingAccountMapper
import mapper.CharacteristicMapper
import mapper.ContactMethodMapper
import mapper.MessageMapper
import mapper.NotificationTypeMapper
import mapper.PaymentMapper
import mapper.PersonMapper
import mapper.PersonPhoneMapper
import mapper.PremiseMapper
import mapper.RecordMapper
import mapper.ServiceAgreementMapper
import mapper.ServiceOrderMapper
import mapper.ServicePointMapper
import mapper.UsageHistorySummaryMapper
import notification.options.NotificationOptionViewHolder
import notification.settings.NotificationGroupViewHolder
import okhttp3.OkHttpClient
import org.seldenia.customerapp.account.billing.BillingFragment
import org.seldenia.customerapp.account.billing.BillingViewModel
import org.seldenia.customerapp.account.billing.billextension.FinalNoticeExtensionFragment
import org.seldenia.customerapp.account.billing.billingprograms.BillingProgramsFragment
import org.seldenia.customerapp.account.billing.list.charts.UsageChartFragment
import org.seldenia.customerapp.account.billing.list.charts.UsageChartViewHolder
import org.seldenia.customerapp.account.billing.list.charts.UsageDetailsWebViewFragment
import org.seldenia.customerapp.account.billing.paymentmethod.PayByMailFragment
import org.seldenia.customerapp.account.billing.paymentmethod.PayByPhoneFragment
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodAddSelectionFragment
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodFragment
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodPendingPaymentFragment
import org.seldenia.customerapp.account.billing.paymentmethod.bankaccount.BankAccountFormFragment
import org.seldenia.customerapp.account.billing.paymentmethod.creditcard.CreditCardIframeFragment
import org.seldenia.customerapp.account.billing.promotions.OffersAndPromotionsFragment
import org.seldenia.customerapp.account.billing.soltetec.SolteTecFragment
import org.seldenia.customerapp.account.billing.soltetec.payment.PastPaymentFragment
import org.seldenia.customerapp.account.billing.usagepayments.UsageAndPaymentsHistoryFragment
import org.seldenia.customerapp.account.billing.usagepayments.UsageDetailsFragment
import org.seldenia.customerapp.account.billingprograms.levelized.enroll.LevelizedEnrollFragment
import org.seldenia.customerapp.account.billingprograms.levelized.unenroll.LevelizedUnenrollFragment
import org.seldenia.customerapp.account.billingprograms.paperless.enroll.PaperlessEnrollFragment
import org.seldenia.customerapp.account.billingprograms.paperless.manage.PaperlessManageFragment
import org.seldenia.customerapp.account.billingprograms.prepay.PrePayTermsAndConditionsFragment
import org.seldenia.customerapp.account.billingprograms.rounditup.enroll.RoundItUpEnrollFragment
import org.seldenia.customerapp.account.billingprograms.rounditup.manage.RoundItUpUnenrollFragment
import org.seldenia.customerapp.account.dortara.SwitchServicePointBottomSheet
import org.seldenia.customerapp.account.email.UpdatePrimaryEmailFragment
import org.seldenia.customerapp.account.locations.payment.FenriFenFragment
import org.seldenia.customerapp.account.outages.OutagesFragment
import org.seldenia.customerapp.account.outages.report.OutageReportAddressFragment
import org.seldenia.customerapp.account.outages.report.OutageReportDetailFragment
import org.seldenia.customerapp.account.outages.report.success.OutageReportSuccessFragment
import org.seldenia.customerapp.account.outages.status.CheckOutageStatusFragment
import org.seldenia.customerapp.account.payment.amount.PaymentAmountFragment
import org.seldenia.customerapp.account.payment.autopay.entry.AutoPayEntryFragment
import org.seldenia.customerapp.account.payment.autopay.manage.AutoPayPendingPaymentFragment
import org.seldenia.customerapp.account.payment.autopay.manage.AutoPayUpdateBankFragment
import org.seldenia.customerapp.account.payment.autopay.manage.AutoPayUpdateInfoFragment
import org.seldenia.customerapp.account.payment.autopay.remainingbalance.AutoPayRemainingBalanceFragment
import org.seldenia.customerapp.account.payment.paybill.PayBillPendingPaymentFragment
import org.seldenia.customerapp.account.payment.paybill.PayBillSuccessFragment
import org.seldenia.customerapp.account.payment.paybill.donation.PayBillProjectHelpFragment
import org.seldenia.customerapp.account.payment.paybill.entry.BankAccountEntryFragment
import org.seldenia.customerapp.account.payment.paybill.entry.PayBillCreditCardIframeFragment
import org.seldenia.customerapp.account.payment.paybill.landing.PayBillLandingFragment
import org.seldenia.customerapp.account.payment.selectpaymentmethod.SelectPaymentMethodFragment
import org.seldenia.customerapp.account.profile.ProfileFragment
import org.seldenia.customerapp.account.profile.alternatecontact.AlternateContactsFragment
import org.seldenia.customerapp.account.profile.alternatecontact.addcontact.AddContactFragment
import org.seldenia.customerapp.account.profile.alternatecontact.editcontact.EditContactFragment
import org.seldenia.customerapp.account.profile.appfeedback.AppFeedbackFragment
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceFragment
import org.seldenia.customerapp.account.profile.manageservice.ManageServiceInterruptFragment
import org.seldenia.customerapp.account.profile.manageservice.shared.StartStopServiceAddressAndDateFragment
import org.seldenia.customerapp.account.profile.manageservice.shared.StartStopServiceContactInfoFragment
import org.seldenia.customerapp.account.profile.manageservice.shared.StartStopServiceSuccessFragment
import org.seldenia.customerapp.account.profile.manageservice.shared.StartTransferServiceConfirmationFragment
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceAccountFragment
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceAddressFragment
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceBillingDetailFragment
import org.seldenia.customerapp.account.profile.manageservice.startservice.StartServiceBillingOptionsFragment
import org.seldenia.customerapp.account.profile.manageservice.stopservice.FinalBillAddressFragment
import org.seldenia.customerapp.account.profile.pushnotifications.PushNotificationsFragment
import org.seldenia.customerapp.account.profile.pushnotifications.notificationoptions.NotificationOptionsFragment
import org.seldenia.customerapp.account.profile.pushnotifications.notificationsettings.NotificationSettingsFragment
import org.seldenia.customerapp.account.profile.pushnotifications.usage.UsageThresholdsFragment
import org.seldenia.customerapp.account.profile.updatemailingpreference.UpdateMailingPreferenceFragment
import org.seldenia.customerapp.account.profile.updatepassword.UpdatePasswordFragment
import org.seldenia.customerapp.account.profile.updatephonenumber.UpdatePhoneNumberFragment
import org.seldenia.customerapp.account.seltevex.SwitchPremiseBottomSheet
import org.seldenia.customerapp.api.authentication.AuthManager
import org.seldenia.customerapp.api.model.body.OutageReportBody
import org.seldenia.customerapp.api.model.response.BillResponse
import org.seldenia.customerapp.api.model.response.ServiceAgreementResponse
import org.seldenia.customerapp.authentication.AuthenticationActivity
import org.seldenia.customerapp.authentication.help.AccountDeletionFragment
import org.seldenia.customerapp.authentication.help.StartServiceNewCustomerFragment
import org.seldenia.customerapp.authentication.help.forgotlogin.ForgotLoginFragment
import org.seldenia.customerapp.authentication.help.multipleusername.MultipleUsernameFragment
import org.seldenia.customerapp.authentication.linkaccount.LinkAccountFragment
import org.seldenia.customerapp.authentication.login.LoginFragment
import org.seldenia.customerapp.authentication.registration.account.RegistrationAccountFragment
import org.seldenia.customerapp.authentication.registration.email.RegistrationEmailFragment
import org.seldenia.customerapp.authentication.registration.finish.FinishRegistrationFragment
import org.seldenia.customerapp.authentication.registration.password.RegistrationPasswordFragment
import org.seldenia.customerapp.authentication.registration.username.RegistrationUsernameFragment
import org.seldenia.customerapp.core.viewmodel.ViewModelAssistedFactory
import org.seldenia.customerapp.database.KubDatabase
import org.seldenia.customerapp.database.dao.OutageDao
import org.seldenia.customerapp.model.Account
import org.seldenia.customerapp.model.Bill
import org.seldenia.customerapp.model.PaymentLocation
import org.seldenia.customerapp.model.Premise
import org.seldenia.customerapp.model.ServiceAgreement
import org.seldenia.customerapp.notifications.KubFirebaseMessagingService
import org.seldenia.customerapp.repository.repositories.account.AccountRepositoryApi
import org.seldenia.customerapp.repository.repositories.account.AccountRepositoryImpl
import org.seldenia.customerapp.repository.repositories.account.AccountRepositoryLocal
import org.seldenia.customerapp.repository.repositories.applicationsettings.ApplicationSettingsRepositoryApi
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountLocalRepository
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepositoryImpl
import org.seldenia.customerapp.repository.repositories.bankaccount.api.BankAccountRepositoryApi
import org.seldenia.customerapp.repository.repositories.bankaccount.api.BankAccountRepositoryApiMapper
import org.seldenia.customerapp.repository.repositories.bill.BillRepository
import org.seldenia.customerapp.repository.repositories.bill.BillRepositoryApi
import org.seldenia.customerapp.repository.repositories.bill.BillRepositoryImpl
import org.seldenia.customerapp.repository.repositories.bill.BillRespositoryLocal
import org.seldenia.customerapp.repository.repositories.consumption.ConsumptionRepository
import org.seldenia.customerapp.repository.repositories.consumption.ConsumptionRepositoryApi
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepository
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepositoryApi
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepositoryImpl
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepositoryLocal
import org.seldenia.customerapp.repository.repositories.contactmethod.ContactMethodRepositoryLocalMapper
import org.seldenia.customerapp.repository.repositories.device.DeviceRepository
import org.seldenia.customerapp.repository.repositories.device.DeviceRepositoryApi
import org.seldenia.customerapp.repository.repositories.feedback.FeedbackRepositoryApi
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepository
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepositoryApi
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepositoryImpl
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepositoryLocal
import org.seldenia.customerapp.repository.repositories.notificationtype.NotificationTypeRepositoryLocalMapper
import org.seldenia.customerapp.repository.repositories.outage.OutageRepositoryApi
import org.seldenia.customerapp.repository.repositories.outage.OutageRepositoryLocal
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepositoryApi
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepositoryImpl
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepositoryLocal
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepositoryLocalMapper
import org.seldenia.customerapp.repository.repositories.paymentprocessor.PaymentProcessorRepository
import org.seldenia.customerapp.repository.repositories.paymentprocessor.PaymentProcessorRespositoryApi
import org.seldenia.customerapp.repository.repositories.person.PersonApiMappers
import org.seldenia.customerapp.repository.repositories.person.PersonLocalMappers
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import org.seldenia.customerapp.repository.repositories.person.PersonRepositoryApi
import org.seldenia.customerapp.repository.repositories.person.PersonRepositoryImpl
import org.seldenia.customerapp.repository.repositories.person.PersonRepositoryLocal
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepositoryApi
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepositoryImpl
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepositoryLocal
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepositoryLocalMapper
import org.seldenia.customerapp.repository.repositories.promotion.PromotionRepository
import org.seldenia.customerapp.repository.repositories.promotion.PromotionRepositoryApi
import org.seldenia.customerapp.repository.repositories.promotion.PromotionRepositoryImpl
import org.seldenia.customerapp.repository.repositories.serviceagreement.ServiceAgreementRepository
import org.seldenia.customerapp.repository.repositories.serviceagreement.ServiceAgreementRepositoryApi
import org.seldenia.customerapp.repository.repositories.serviceagreement.ServiceAgreementRepositoryImpl
import org.seldenia.customerapp.repository.repositories.serviceagreement.ServiceAgreementRepositoryLocal
import org.seldenia.customerapp.repository.repositories.serviceapplication.ServiceApplicationRepositoryApi
import org.seldenia.customerapp.repository.repositories.serviceapplication.ServiceApplicationRepositoryImpl
import org.seldenia.customerapp.repository.repositories.usage.UsageHistorySummaryLocalMappers
import org.seldenia.customerapp.repository.repositories.usage.UsageHistorySummaryRepository
import org.seldenia.customerapp.repository.repositories.usage.UsageHistorySummaryRepositoryApi
import org.seldenia.customerapp.repository.repositories.usage.UsageHistorySummaryRepositoryImpl
import org.seldenia.customerapp.repository.repositories.usage.UsageHistorySummaryRepositoryLocal
import outage.OutageApiMapper
import outage.OutageLocalMappers
import outage.OutageRepository
import outage.OutageRepositoryImpl
import provider.ThirdProvider
import repository.location.factories.LocationRepository
import repository.location.factories.LocationRepositoryApiFactory
import repository.location.factories.LocationRepositoryImplFactory
import repository.location.factories.LocationRepositoryLocalFactory
import retrofit2.Retrofit
import soltetec.PastBillViewHolder
import tracking.EventListener

/**
 * The application's component for the data layer: what Dagger would generate for it, written by
 * hand. Every object is created on first use and then kept, one instance per component.
 */
@Suppress("UNCHECKED_CAST")
class AppComponent private constructor(
    private val application: Application,
    private val networkModule: NetworkModule
) : ApplicationComponent {

    /**
     * Collects the two constructor inputs. Both setters return the same Builder through apply, so
     * calls can be chained. A second call to either setter replaces the earlier value.
     */
    class Builder : ApplicationComponent.Builder {
        /**
         * Both inputs start as null so that build() can tell an input that was never supplied from
         * one that was.
         */
        private var application: Application? = null
        private var networkModule: NetworkModule? = null

        override fun application(application: Application): Builder = apply { this.application = application }

        override fun networkModule(networkModule: NetworkModule): Builder = apply { this.networkModule = networkModule }

        /**
         * checkNotNull throws IllegalStateException with the given message. A chain such as
         * builder().application(app).build() with no networkModule fails here, not later when the
         * first network lazy runs. Each build() returns a new AppComponent with its own lazies, so
         * two builds share no instances.
         */
        override fun build(): AppComponent = AppComponent(
            checkNotNull(application) { "Application must be set" },
            checkNotNull(networkModule) { "NetworkModule must be set" }
        )
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }

    // region Session, preferences, authentication

    private val appPreferences: AppPreferences by lazy { AppPreferences2(application) }

    /**
     * One AccountSession object goes to repositories, injectors, fragments and view holders alike,
     * so whatever one of them stores in it is what the others read.
     */
    private val accountSession by lazy { AccountSession() }

    /**
     * This Gson uses default settings and is exposed only through gson(). The Retrofit stack below
     * is given moshiInstance instead.
     */
    private val gson by lazy { Gson() }

    /**
     * Moshi comes from networkModule. It is the same object passed to provideRetrofit and returned
     * by getMoshi().
     */
    private val moshiInstance: Moshi by lazy { networkModule.provideMoshi() }

    /**
     * authManager reads sessionService, which is declared further down. Declaration order does not
     * matter, because with lazy nothing is read until authManager is first accessed, and by then
     * every field exists.
     */
    private val authManager: AuthManager by lazy {
        AuthManagerProvider.provide(networkModule, appPreferences, sessionService)
    }

    /**
     * The provider list is cast to List<EventListener> without any check on its elements. The
     * resulting dispatcher serves as navigator, presenter, analytics handler and event dispatcher
     * for the injected screens and the activity.
     */
    private val eventDispatcher by lazy { EventDispatcher(ProviderModule.defaultProviders() as List<EventListener>) }

    /**
     * These overrides expose the private lazies to ApplicationComponent. The first call to any of
     * them builds that object and everything it depends on.
     */
    override fun authManager(): AuthManager = authManager

    override fun gson(): Gson = gson

    override fun getMoshi(): Moshi = moshiInstance

    override fun accountSession(): AccountSession = accountSession

    override fun appPreferences(): AppPreferences = appPreferences

    override fun sessionService(): SessionService = sessionService

    /**
     * Returns the same eventDispatcher instance that the inner components inject.
     */
    override fun getFifthProvider(): EventDispatcher = eventDispatcher

    // endregion

    // region Network

    private val okHttpClient: OkHttpClient by lazy {
        // The client is built from a base client from OkHttpClientProvider, plus interceptors and
        // an authenticator that both take appPreferences and authManager. Reading okHttpClient
        // therefore also builds authManager, and through it sessionService and retrofit.
        networkModule.provideHttpClient(
            OkHttpClientProvider.provide(networkModule, application),
            networkModule.provideInterceptors(appPreferences, authManager),
            networkModule.provideAuthenticator(appPreferences, authManager)
        )
    }

    /**
     * The client is passed behind a Provider rather than as a value, so it is read only when
     * provideRetrofit or its result asks for it. Reading it directly here would form a loop.
     * Building the client reaches retrofit through authManager and sessionService, and retrofit
     * would then wait on the client that is still being built.
     */
    private val retrofit: Retrofit by lazy { networkModule.provideRetrofit(Provider { okHttpClient }, moshiInstance) }

    /**
     * Each service interface comes from one provider call on the shared retrofit, so all of them
     * use the same client, interceptors and authenticator. Consumers depend only on the declared
     * type of each field, so the pairing of provider to field is fixed here and nowhere else.
     */
    private val sessionService: SessionService by lazy { SettingsServiceProvider.provide(networkModule, retrofit) }
    private val personService: PersonService by lazy { BillingServiceProvider.provide(networkModule, retrofit) }
    private val premiseService: PremiseService by lazy { ConsumptionServiceProvider.provide(networkModule, retrofit) }
    private val servicePointService: ServicePointService by lazy {
        ProfileServiceProvider.provide(networkModule, retrofit)
    }
    private val serviceApplicationService: ServiceApplicationService by lazy {
        UsageServiceProvider.provide(networkModule, retrofit)
    }
    private val serviceAgreementService: ServiceAgreementService by lazy {
        NotificationServiceProvider.provide(networkModule, retrofit)
    }
    private val promotionService: PromotionService by lazy { MeterServiceProvider.provide(networkModule, retrofit) }
    private val paymentService: PaymentService by lazy { AccountServiceProvider.provide(networkModule, retrofit) }
    private val paymentMethodService: PaymentMethodService by lazy {
        OutageServiceProvider.provide(networkModule, retrofit)
    }
    private val outageService: OutageService by lazy { SupportServiceProvider.provide(networkModule, retrofit) }
    /**
     * The services from here on are built by NetworkModule methods directly, not by separate
     * provider objects. They still share the one retrofit.
     */
    private val notificationThresholdService: NotificationThresholdService by lazy {
        networkModule.providePlanApi(retrofit)
    }
    private val deviceService: DeviceService by lazy { networkModule.provideAddressApi(retrofit) }
    private val contactMethodService: ContactMethodService by lazy { networkModule.provideContactApi(retrofit) }
    private val consumptionService: ConsumptionService by lazy { networkModule.provideUsageApi(retrofit) }
    private val applicationSettingsService: ApplicationSettingsService by lazy {
        networkModule.providePaymentApi(retrofit)
    }
    private val bankAccountService: BankAccountService by lazy { networkModule.provideAutoPayApi(retrofit) }
    private val alertService: AlertService by lazy { networkModule.provideBillApi(retrofit) }
    private val accountService: AccountService by lazy { networkModule.provideAccountApi(retrofit) }
    private val billService: BillService by lazy { networkModule.provideProjectApi(retrofit) }
    private val feedbackService: FeedbackService by lazy { networkModule.provideMeterApi(retrofit) }
    private val notificationTypeService: NotificationTypeService by lazy { networkModule.provideRebateApi(retrofit) }
    private val usageHistoryService: UsageHistoryService by lazy { networkModule.provideProfileApi(retrofit) }
    /**
     * Within this class, apiConfig and apiClient are used only by the API source of
     * userRepositoryBridge.
     */
    private val apiConfig: ApiConfig by lazy { networkModule.provideDocumentApi(retrofit) }
    private val apiClient: ApiClient by lazy { networkModule.provideNotificationApi(retrofit) }

    // endregion

    // region Database

    private val kubDatabase: KubDatabase by lazy { KubDatabaseProvider.provide(application) }

    /**
     * A public accessor outside the ApplicationComponent overrides. It returns the same database
     * instance that every DAO below comes from.
     */
    fun kubDatabase(): KubDatabase = kubDatabase

    private val accountDao by lazy { AccountDaoProvider.provide(kubDatabase) as NamedRpcService<AccountEntity> }
    private val billDao by lazy { AddressDaoProvider.provide(kubDatabase) as ListQueryRpcService<BillEntity> }
    private val contactMethodDao by lazy {
        BillDaoProvider.provide(kubDatabase) as SingleRpcService<ContactMethodEntity>
    }
    private val finalNoticeDao by lazy { ContactDaoProvider.provide(kubDatabase) as KeyRpcService<FinalNoticeEntity> }
    private val personDao by lazy { InvoiceDaoProvider.provide(kubDatabase) as OptionRpcService<PersonEntity> }
    private val messageDao by lazy { MeterDaoProvider.provide(kubDatabase) as MarkerRpcService<MessageEntity> }
    private val premiseDao by lazy { NotificationDaoProvider.provide(kubDatabase) as MultiRpcService<PremiseEntity> }
    /**
     * No cast is needed here, because the provider already returns OutageDao.
     */
    private val outageDao: OutageDao by lazy { OutageDaoProvider.provide(kubDatabase) }
    private val notificationThresholdDao by lazy {
        PaymentDaoProvider.provide(kubDatabase) as EmptyRpcService<NotificationThresholdEntity>
    }
    private val notificationTypeDao by lazy {
        ProfileDaoProvider.provide(kubDatabase) as ValueRpcService<NotificationTypeEntity>
    }
    private val usageHistorySummaryDao by lazy {
        ReportDaoProvider.provide(kubDatabase) as TextRpcService<UsageHistorySummaryEntity>
    }
    private val serviceAgreementDao by lazy {
        SettingsDaoProvider.provide(kubDatabase) as ListFilterRpcService<ServiceAgreementEntity>
    }
    private val servicePointDao by lazy { TariffDaoProvider.provide(kubDatabase) as ListRpcService<ServicePointEntity> }
    /**
     * PaymentDao is not generic, so this cast is fully checked. If the provider's result does not
     * implement PaymentDao, the first access to paymentDao throws ClassCastException.
     */
    private val paymentDao by lazy { UsageDaoProvider.provide(kubDatabase) as PaymentDao }

    // endregion

    // region Mappers: API responses to models

    private val characteristicMapper by lazy { CharacteristicMapperFactory.newInstance() }
    private val addressMapper by lazy { AddressMapperFactory.newInstance() }
    private val phoneMapper by lazy { PhoneMapperFactory.newInstance() }
    /**
     * characteristicMapper is shared by the account, premise, service point and payment mappers,
     * so all four convert characteristics through one instance. accountMapper is reused in turn by
     * the account response mappers and by the bank account API mapper.
     */
    private val accountMapper by lazy {
        AccountMapperFactory.newInstance(BillRouteMapperFactory.newInstance(), characteristicMapper)
    }
    private val premiseMapper by lazy { PremiseMapperFactory.newInstance(characteristicMapper) }
    private val servicePointMapper by lazy { ServicePointMapperFactory.newInstance(characteristicMapper) }
    private val paymentMapper by lazy { PaymentMapperFactory.newInstance(characteristicMapper) }
    /**
     * billMapper and messageMapper take no inputs. They are still kept as single instances,
     * because both billing account mapper factories, and for bills also BillResponseMapper,
     * receive them.
     */
    private val billMapper by lazy { BillMapperFactory.newInstance() }
    private val messageMapper by lazy { MessageMapperFactory.newInstance() }

    // endregion

    // region Mappers: models to Room entities and back

    private val characteristicEntityMapper by lazy { HttpClientFactory.newInstance() }
    /**
     * characteristicEntityMapper feeds the premise and service point entity mappers, the person
     * local mappers, EntityMapper and the userRepositoryBridge local side. Entity-side
     * characteristics are therefore converted by one shared instance.
     */
    private val premiseEntityMapper by lazy {
        EntityPairFactory.newInstance(characteristicEntityMapper, FormatterFactory.newInstance())
    }
    private val servicePointEntityMapper by lazy { ApiServiceFactory.newInstance(characteristicEntityMapper) }
    /**
     * This is a separate characteristic mapper, used on the entity-to-model side.
     * entityAccountMapper and entityPersonMapper are built on it. New PremiseMapper,
     * ServicePointMapper and PaymentMapper instances below also take it, so all of them share this
     * one characteristic conversion.
     */
    private val entityCharacteristicMapper by lazy { CharacteristicMapper() }
    private val entityAccountMapper by lazy { AccountMapper(entityCharacteristicMapper) }
    private val entityPersonMapper by lazy { PersonMapper(PersonPhoneMapper(), entityCharacteristicMapper) }

    // endregion

    // region Repositories

    private val personRepository: PersonRepository by lazy {
        // Pairs an API source over personService with a Room source over personDao, each with its
        // own mappers, and adds accountSession and appPreferences. accountRepository,
        // bankAccountRepository and many view model factories take this same instance. Building
        // any of them builds this one first.
        PersonRepositoryImpl(
            PersonRepositoryApi(
                personService,
                PersonApiMappers(
                    PersonMapper2Factory.newInstance(phoneMapper, characteristicMapper),
                    PersonResponseMapper(PhoneResponseMapper(), CharacteristicResponseMapper())
                )
            ),
            PersonRepositoryLocal(
                personDao,
                PersonLocalMappers(
                    entityPersonMapper,
                    ReportFactory.newInstance(ValidatorFactory.newInstance(), characteristicEntityMapper)
                )
            ),
            accountSession,
            appPreferences
        )
    }

    private val accountRepositoryLocal by lazy {
        // The local account store wraps the account, bill, message, payment, premise, service
        // point and final notice DAOs in one BillingRepository, with an EntityMapper that holds
        // every mapper account data needs. accountRepository reads through this instance, and
        // bankAccountRepository writes accounts into it.
        AccountRepositoryLocal(
            BillingRepository(
                accountDao,
                billDao,
                messageDao,
                paymentDao,
                premiseDao,
                servicePointDao,
                finalNoticeDao
            ),
            EntityMapper(
                SingleDependencyFactory.newInstance(characteristicEntityMapper),
                entityAccountMapper,
                AuthTokenFactory.newInstance(),
                ConfigFactory.newInstance(),
                ResourceFactory.newInstance(characteristicEntityMapper),
                premiseEntityMapper,
                servicePointEntityMapper,
                BillingAccountMapper(
                    entityAccountMapper,
                    PremiseMapper(entityCharacteristicMapper),
                    ServicePointMapper(entityCharacteristicMapper),
                    PaymentMapper(entityCharacteristicMapper),
                    BillMapper(),
                    MessageMapper()
                ),
                LoggerFactory.newInstance(),
                RecordMapper()
            )
        )
    }

    private val accountRepository: AccountRepository by lazy {
        // Combines the API source, the shared local store, personRepository and accountSession.
        // The API source gets application.filesDir, the alert, account and premise services, and a
        // ResponseMapper built on the shared accountMapper, servicePointMapper, premiseMapper,
        // paymentMapper, billMapper and messageMapper. The first access builds personRepository
        // and accountRepositoryLocal too, so a failure in either surfaces here.
        AccountRepositoryImpl(
            appPreferences,
            AccountRepositoryApi(
                application.filesDir,
                alertService,
                accountService,
                premiseService,
                ResponseMapper(
                    AccountResponseMapper(BillRouteMapper(), CharacteristicResponseMapper()),
                    accountMapper,
                    BillingAccountMapperFactory.newInstance(
                        accountMapper, servicePointMapper, premiseMapper, paymentMapper, billMapper, messageMapper
                    ),
                    BillingAccountMapper2Factory.newInstance(
                        accountMapper, servicePointMapper, premiseMapper, paymentMapper, billMapper, messageMapper
                    ),
                    AlertMapperFactory.newInstance(),
                    premiseMapper,
                    FinalNoticeMapperFactory.newInstance(),
                    EstimatedUsageMapperFactory.newInstance()
                )
            ),
            accountRepositoryLocal,
            personRepository,
            accountSession
        )
    }

    private val bankAccountRepository: BankAccountRepository by lazy {
        // Built on accountRepository and personRepository, so the first access also builds either
        // of them that does not exist yet. The API mapper reuses the shared accountMapper.
        BankAccountRepositoryImpl(
            accountRepository,
            personRepository,
            BankAccountRepositoryApi(
                bankAccountService,
                BankAccountRepositoryApiMapper(
                    BankAccountMapperFactory.newInstance(),
                    accountMapper,
                    BankAccountBodyMapper(),
                    BankAccountMapper2Factory.newInstance()
                )
            ),
            object : BankAccountLocalRepository {
                // Accounts saved from bank account operations go to accountRepositoryLocal, the
                // same store instance that accountRepository's local side reads.
                override suspend fun storeAccount(account: Account) = accountRepositoryLocal.saveAccount(account)
            },
            accountSession
        )
    }

    private val billRepository: BillRepository by lazy {
        // Bills use billService and billDao. Both inner mappers are cast to the exact Mapper types
        // that BillResponseMapper and BillEntityMapper expect, and the cast checks only the raw
        // Mapper interface.
        BillRepositoryImpl(
            BillRepositoryApi(
                billService,
                BillResponseMapper(billMapper, app.mapper.BillResponseMapper() as Mapper<Bill, BillResponse.Bill>)
            ),
            BillRespositoryLocal(
                billDao,
                BillEntityMapper(AuthTokenFactory.newInstance(), BillMapper() as Mapper<BillEntity, Bill>)
            )
        )
    }

    private val consumptionRepository: ConsumptionRepository by lazy {
        // Consumption, device, payment processor, promotion, feedback and application settings
        // repositories are built without any DAO. Only an API source is passed to them.
        ConsumptionRepositoryApi(consumptionService, ConsumptionMapperFactory.newInstance())
    }

    private val contactMethodRepository: ContactMethodRepository by lazy {
        // Contact methods pair an API source over contactMethodService with a Room source over
        // contactMethodDao. The local side takes two mappers.
        ContactMethodRepositoryImpl(
            ContactMethodRepositoryApi(contactMethodService, ContactMethodMapperFactory.newInstance()),
            ContactMethodRepositoryLocal(
                contactMethodDao,
                ContactMethodRepositoryLocalMapper(),
                ContactMethodMapper()
            )
        )
    }

    private val deviceRepository: DeviceRepository by lazy {
        DeviceRepositoryApi(deviceService, DeviceMapperFactory.newInstance())
    }

    private val notificationTypeRepository: NotificationTypeRepository by lazy {
        // Notification types follow the same API-plus-Room shape over notificationTypeDao. Several
        // contact, profile and notification screens take this repository together with
        // contactMethodRepository.
        NotificationTypeRepositoryImpl(
            NotificationTypeRepositoryApi(notificationTypeService, NotificationTypeMapperFactory.newInstance()),
            NotificationTypeRepositoryLocal(
                notificationTypeDao,
                NotificationTypeRepositoryLocalMapper(),
                NotificationTypeMapper()
            )
        )
    }

    private val notificationThresholdRepository: NotificationThresholdRepository by lazy {
        // Thresholds combine an API side over notificationThresholdService with a local side over
        // notificationThresholdDao. The local side also gets a network monitor through its
        // gateway, and accountSession goes to the repository itself. The factories here come from
        // app.factory2, not from the app.providers2 classes of the same name used for resolver.
        NotificationThresholdRepositoryImplFactory.newRepositoryImpl(
            NotificationThresholdRepositoryFactory.newRepository(
                notificationThresholdService,
                ApiFactory.newApi(NotificationThresholdMapperFactory.newInstance())
            ),
            CacheFactory.newCache(
                notificationThresholdDao,
                GatewayFactory.newGateway(NetworkMonitorFactory.newInstance())
            ),
            accountSession
        )
    }

    private val paymentRepository: PaymentRepository by lazy {
        // Payments use the shared paymentMapper on the API side. The local side uses a new
        // PaymentMapper built on entityCharacteristicMapper, and accountSession goes to the
        // repository.
        PaymentRepositoryImpl(
            PaymentRepositoryApi(paymentService, paymentMapper),
            PaymentRepositoryLocal(
                paymentDao,
                PaymentRepositoryLocalMapper(),
                PaymentMapper(entityCharacteristicMapper)
            ),
            accountSession
        )
    }

    private val paymentProcessorRepository: PaymentProcessorRepository by lazy {
        PaymentProcessorRespositoryApi(
            paymentMethodService,
            PaymentMethodMapperFactory.newInstance(),
            IframeUrlMapper()
        )
    }

    private val premiseRepository: PremiseRepository by lazy {
        // Pairs premiseService with premiseDao. The entity-to-model mapper is cast to
        // Mapper<PremiseEntity, Premise>. This instance also goes to serviceApplicationRepository
        // and to several outage, start service and usage factories.
        PremiseRepositoryImpl(
            accountSession,
            PremiseRepositoryApi(premiseService, premiseMapper),
            PremiseRepositoryLocal(
                premiseDao,
                PremiseRepositoryLocalMapper(
                    premiseEntityMapper,
                    PremiseMapper(entityCharacteristicMapper) as Mapper<PremiseEntity, Premise>
                )
            )
        )
    }

    private val promotionRepository: PromotionRepository by lazy {
        PromotionRepositoryImpl(
            PromotionRepositoryApi(promotionService, PromotionMapperFactory.newInstance()),
            accountSession
        )
    }

    private val serviceAgreementRepository: ServiceAgreementRepository by lazy {
        // Pairs serviceAgreementService with serviceAgreementDao. Both element mappers are cast to
        // the Mapper types that the list mapper and the entity mapper expect.
        ServiceAgreementRepositoryImpl(
            ServiceAgreementRepositoryApi(
                serviceAgreementService,
                ServiceAgreementListMapper(
                    ServiceAgreementMapperFactory.newInstance() as Mapper<ServiceAgreementResponse.Response, ServiceAgreement>
                )
            ),
            ServiceAgreementRepositoryLocal(
                serviceAgreementDao,
                ServiceAgreementEntityMapper(
                    SessionStoreFactory.newInstance(),
                    ServiceAgreementMapper() as Mapper<ServiceAgreementEntity, ServiceAgreement>
                )
            )
        )
    }

    private val resolver: Resolver by lazy {
        // resolver pairs an API source over servicePointService with a local source over
        // servicePointDao, plus accountSession. It is exposed as resolver() and injected next to
        // premiseRepository wherever screens take both. The CacheFactory and GatewayFactory here
        // are the fully qualified app.providers2 classes, not the threshold ones imported above.
        ServicePointRepositoryFactory.newInstance(
            accountSession,
            ServicePointApiFactory.newInstance(
                servicePointService,
                app.providers2.CacheFactory.newInstance(servicePointMapper)
            ),
            ServicePointLocalFactory.newInstance(
                servicePointDao,
                app.providers2.GatewayFactory.newInstance(
                    servicePointEntityMapper,
                    ServicePointMapper(entityCharacteristicMapper)
                )
            )
        )
    }

    private val serviceApplicationRepository: ServiceApplicationRepository by lazy {
        // Service applications need premiseRepository and resolver besides their own API source,
        // so the first access builds both of them. ServiceDataMapper nests the stop and start
        // application mappers, which share addressMapper. The start side also reuses phoneMapper.
        ServiceApplicationRepositoryImpl(
            appPreferences,
            ServiceApplicationRepositoryApi(
                serviceApplicationService,
                ServiceDataMapper(
                    UnavailableDatesMapperFactory.newInstance(),
                    ServiceApplicationMapperFactory.newInstance(
                        StopApplicationMapperFactory.newInstance(addressMapper),
                        StartApplicationMapperFactory.newInstance(
                            addressMapper,
                            AdditionalInfoMapperFactory.newInstance(),
                            CustomerMapperFactory.newInstance(),
                            phoneMapper
                        )
                    )
                )
            ),
            accountSession,
            premiseRepository,
            resolver
        )
    }

    private val usageHistorySummaryRepository: UsageHistorySummaryRepository by lazy {
        // Pairs usageHistoryService with usageHistorySummaryDao, whose getByText finds summaries
        // by account number.
        UsageHistorySummaryRepositoryImpl(
            UsageHistorySummaryRepositoryApi(usageHistoryService, UsageHistorySummaryMapperFactory.newInstance()),
            UsageHistorySummaryRepositoryLocal(
                usageHistorySummaryDao,
                UsageHistorySummaryLocalMappers(UsageHistorySummaryMapper())
            )
        )
    }

    private val feedbackRepository: FeedbackRepository by lazy {
        FeedbackRepositoryImpl(FeedbackRepositoryApi(feedbackService))
    }

    private val applicationSettingsRepository: ApplicationSettingsRepository by lazy {
        // The settings API source nests the feature flags mapper inside the app settings mapper.
        // There is no local side.
        ApplicationSettingsSourceImpl(
            ApplicationSettingsRepositoryApi(
                applicationSettingsService,
                ApplicationSettingsMapper(AppSettingsMapperFactory.newInstance(FeatureFlagsMapperFactory.newInstance()))
            )
        )
    }

    private val outageRepository: OutageRepository by lazy {
        // Pairs outageService with the concrete outageDao. The report body mapper and the entity
        // mapper are cast to the exact Mapper types that OutageApiMapper and OutageLocalMappers
        // expect.
        OutageRepositoryImpl(
            OutageRepositoryApi(
                outageService,
                OutageApiMapper(
                    ElectricOutageResponseMapper(),
                    OutageReportBodyMapper() as Mapper<OutageReport, OutageReportBody>
                )
            ),
            OutageRepositoryLocal(
                outageDao,
                OutageLocalMappers(
                    DispatcherFactory.newInstance(),
                    ServiceOrderMapper() as Mapper<OutageEntity, Outage>
                )
            )
        )
    }

    private val locationRepository: LocationRepository by lazy {
        // The API side uses networkModule.content on the same shared retrofit. The DAO comes
        // straight from ReadingDaoProvider instead of from a field, and this lazy runs once, so
        // that provider is called once for this repository.
        LocationRepositoryImplFactory.newInstance(
            LocationRepositoryApiFactory.newInstance(networkModule.content(retrofit), PaymentLocationMapper(LocationGeometryMapper())),
            LocationRepositoryLocalFactory.newInstance(
                ReadingDaoProvider.provide(kubDatabase),
                object : Mapper<PaymentLocation, PaymentLocationEntity> {
                    // Flattens the nested coordinates into two columns. A location at
                    // LocationCoordinates(10.5, -20.25) is stored with latitude 10.5 and longitude
                    // -20.25, and the other six fields are copied by name.
                    override fun map(from: PaymentLocation) = with(from) {
                        PaymentLocationEntity(
                            address = address, city = city, state = state, locationType = locationType,
                            locationName = locationName, hours = hours,
                            latitude = coordinates.latitude, longitude = coordinates.longitude
                        )
                    }
                },
                object : Mapper<PaymentLocationEntity, PaymentLocation> {
                    override fun map(from: PaymentLocationEntity) = with(from) {
                        // Rebuilds the model from the row. The fields are passed by position in
                        // PaymentLocation's constructor order, and latitude and longitude are
                        // folded back into LocationCoordinates. A round trip through both mappers
                        // gives back the same field values.
                        PaymentLocation(
                            address, city, state, locationType, locationName, hours,
                            LocationCoordinates(latitude, longitude)
                        )
                    }
                }
            )
        )
    }

    private val userRepositoryBridge: UserRepositoryBridge by lazy {
        // The API side uses apiClient, apiConfig and sessionService with session, person and user
        // mappers. The local side takes the same personDao instance that personRepository uses,
        // along with entityPersonMapper and characteristicEntityMapper. appPreferences and
        // accountSession complete it.
        UserRepositoryImplFactory.newInstance(
            UserRepositoryApiFactory.newInstance(
                apiClient,
                apiConfig,
                sessionService,
                BusinessRepositoryFactory.newInstance(
                    SessionMapperFactory.newInstance(phoneMapper, characteristicMapper),
                    PersonMapperFactory.newInstance(phoneMapper, characteristicMapper),
                    UserMapperFactory.newInstance()
                )
            ),
            AuthSessionFactory.newInstance(
                personDao,
                entityPersonMapper,
                ValidatorFactory.newInstance(),
                characteristicEntityMapper
            ),
            appPreferences,
            accountSession
        )
    }

    /**
     * These public accessors return the shared lazies, so a caller outside the components gets the
     * same instances the injected screens use. The first call builds the repository's whole
     * dependency chain.
     */
    fun accountRepository(): AccountRepository = accountRepository

    fun applicationSettingsRepository(): ApplicationSettingsRepository = applicationSettingsRepository

    fun bankAccountRepository(): BankAccountRepository = bankAccountRepository

    fun billRepository(): BillRepository = billRepository

    fun consumptionRepository(): ConsumptionRepository = consumptionRepository

    fun contactMethodRepository(): ContactMethodRepository = contactMethodRepository

    fun deviceRepository(): DeviceRepository = deviceRepository

    fun feedbackRepository(): FeedbackRepository = feedbackRepository

    fun locationRepository(): LocationRepository = locationRepository

    fun notificationThresholdRepository(): NotificationThresholdRepository = notificationThresholdRepository

    fun notificationTypeRepository(): NotificationTypeRepository = notificationTypeRepository

    fun outageRepository(): OutageRepository = outageRepository

    fun paymentProcessorRepository(): PaymentProcessorRepository = paymentProcessorRepository

    fun paymentRepository(): PaymentRepository = paymentRepository

    fun personRepository(): PersonRepository = personRepository

    fun premiseRepository(): PremiseRepository = premiseRepository

    fun promotionRepository(): PromotionRepository = promotionRepository

    fun resolver(): Resolver = resolver

    fun serviceAgreementRepository(): ServiceAgreementRepository = serviceAgreementRepository

    fun serviceApplicationRepository(): ServiceApplicationRepository = serviceApplicationRepository

    fun usageHistorySummaryRepository(): UsageHistorySummaryRepository = usageHistorySummaryRepository

    fun userRepositoryBridge(): UserRepositoryBridge = userRepositoryBridge

    // endregion

    // region Components

    override fun inject(authenticationActivity: AuthenticationActivity) {
        // The activity gets eventDispatcher through injectNavigator and appPreferences through
        // injectPresenter, and nothing else.
        AuthenticationActivityInjector.injectNavigator(authenticationActivity, eventDispatcher)
        AuthenticationActivityInjector.injectPresenter(authenticationActivity, appPreferences)
    }

    /**
     * Each builder lambda constructs a new component. The inner classes keep no app-level state of
     * their own, so every instance reaches the same outer repositories.
     */
    override fun authenticationComponentBuilder() = AuthenticationComponent.Builder { AuthenticationComponentImpl() }

    /**
     * Every build() through this builder creates a new AccountComponentImpl with its own shared
     * factories and validators. The repositories behind them remain the outer single instances.
     */
    override fun accountComponentBuilder() = AccountComponent.Builder { AccountComponentImpl() }

    override fun serviceComponent() = ThirdProvider.Builder { ServiceComponentImpl() }

    /**
     * The lambda calls accountComponentBuilder().build() each time it runs, so each run yields a
     * new AccountComponentImpl rather than reusing an earlier one.
     */
    override fun fragmentComponent() = FragmentInjectorComponent { accountComponentBuilder().build() }

    /**
     * Injects the sign-in and registration screens by assigning fields directly. It holds no
     * fields, and creates a new FieldValidator on each inject call that needs one.
     */
    private inner class AuthenticationComponentImpl : AuthenticationComponent {

        override fun inject(instance: LoginFragment) {
            // LoginFragment's factory takes the database itself, together with accountSession,
            // userRepositoryBridge, appPreferences, eventDispatcher and
            // applicationSettingsRepository. Injecting it builds the settings repository and the
            // database if nothing touched them earlier.
            instance.viewModelAssistedFactory = DatabaseProvidersModule.provideDatabaseService(
                accountSession, userRepositoryBridge, appPreferences, eventDispatcher,
                applicationSettingsRepository, kubDatabase
            )
        }

        override fun inject(instance: LinkAccountFragment) {
            instance.viewModelAssistedFactory =
                AutopayProvidersModule.provideAutopayService(appPreferences, userRepositoryBridge, eventDispatcher)
        }

        override fun inject(instance: RegistrationEmailFragment) {
            instance.viewModelAssistedFactory =
                NetworkProvidersModule.provideNetworkService(FieldValidator(), eventDispatcher)
        }

        override fun inject(instance: RegistrationUsernameFragment) {
            instance.viewModelAssistedFactory =
                SettingsProvidersModule.provideSettingsService(userRepositoryBridge, FieldValidator(), eventDispatcher)
        }

        override fun inject(instance: RegistrationPasswordFragment) {
            instance.viewModelAssistedFactory = PaymentProvidersModule.providePaymentService(
                appPreferences, userRepositoryBridge, FieldValidator(), eventDispatcher
            )
        }

        /**
         * This is the only authentication screen given personRepository. It also receives
         * eventDispatcher directly as its analyticsHandler.
         */
        override fun inject(instance: RegistrationAccountFragment) {
            instance.viewModelAssistedFactory =
                OutageProvidersModule.provideOutageService(personRepository, FieldValidator(), eventDispatcher)
            instance.analyticsHandler = eventDispatcher
        }

        /**
         * This screen receives nothing from the component. The method body is empty.
         */
        override fun inject(instance: FinishRegistrationFragment) = Unit

        override fun inject(instance: ForgotLoginFragment) {
            instance.viewModelAssistedFactory =
                AccountProvidersModule.provideAccountService(userRepositoryBridge, FieldValidator(), eventDispatcher)
        }

        override fun inject(instance: MultipleUsernameFragment) {
            instance.viewModelAssistedFactory =
                SessionProvidersModule.provideSessionService(userRepositoryBridge, FieldValidator(), eventDispatcher)
        }

        /**
         * Gets only the analytics handler. No view model factory is set.
         */
        override fun inject(instance: StartServiceNewCustomerFragment) {
            instance.analyticsHandler = eventDispatcher
        }

        override fun inject(instance: AccountDeletionFragment) = Unit
    }

    /**
     * Injects the signed-in screens and view holders. Factories held in lazy fields are shared by
     * every screen injected through one instance of this class. Factories created inside an inject
     * method are new on every call, so those screens get a separate factory each time they are
     * injected.
     */
    private inner class AccountComponentImpl : AccountComponent {

        /**
         * Created at once with the component and reused by every factory that takes a validator,
         * and by bankAccountValidator. The authentication screens, by contrast, get a new
         * FieldValidator per call.
         */
        private val fieldValidator = FieldValidator()
        /**
         * Built once per component from the application and five DateFormats patterns. Every
         * factory and view holder below that takes a formatter receives this instance.
         */
        private val dateFormatter: DateFormatter by lazy {
            app.util2.FormatterFactory.newFormatter(
                application,
                DateFormats.getNewYorkDateFormat(),
                DateFormats.getShortDateFormat(),
                DateFormats.getMonthDayFormat(),
                DateFormats.getTimeFormat(),
                DateFormats.getLongDateFormat()
            )
        }
        /**
         * Created once per component and passed to the pay bill, bank account form, bank account
         * entry and start/stop address-and-date factories.
         */
        private val dateValidator: DateValidator by lazy { InstanceProvider.create() }
        /**
         * Built on fieldValidator, so the bank account form and the bank account entry screen
         * validate fields through the same instances.
         */
        private val bankAccountValidator: BankAccountValidator by lazy { ClientFactory.newClient(fieldValidator) }
        /**
         * Built on appPreferences and shared by FenriFenFragment, OutageReportAddressFragment and
         * OutagesFragment.
         */
        private val locationHelper by lazy { LocationHelper(appPreferences) }

        // View models shared by the destinations of a nav graph share their factory.
        private val paymentMethodFactory by lazy {
            // paymentMethodFactory serves PaymentMethodFragment and CreditCardIframeFragment.
            // selectPaymentMethodFactory serves SelectPaymentMethodFragment and
            // PayBillCreditCardIframeFragment. Switching one of these screens to a factory made
            // inside its inject method would stop it sharing the instance with its partner.
            AccountCallFactory.create(
                appPreferences, paymentRepository, paymentProcessorRepository, personRepository,
                accountRepository, bankAccountRepository
            )
        }
        private val selectPaymentMethodFactory by lazy {
            ContractCallFactory.create(
                accountRepository, paymentRepository, paymentProcessorRepository, bankAccountRepository, appPreferences
            )
        }
        /**
         * Serves both PayBillLandingFragment and PayBillProjectHelpFragment.
         */
        private val payBillFactory by lazy {
            ManageServiceFactory.create(
                accountRepository, bankAccountRepository, paymentRepository, paymentProcessorRepository,
                appPreferences, personRepository, eventDispatcher, dateValidator, dateFormatter
            )
        }
        /**
         * Serves both PaymentMethodPendingPaymentFragment and PayBillPendingPaymentFragment.
         */
        private val pendingPaymentFactory by lazy { OrderCallFactory.create(bankAccountRepository, paymentRepository) }
        /**
         * Serves as the viewModelAssistedFactory of both SolteTecFragment and
         * UsageAndPaymentsHistoryFragment.
         */
        private val solteTecFactory by lazy {
            StartServiceFactory.create(
                billRepository, accountRepository, paymentRepository, usageHistorySummaryRepository,
                appPreferences, dateFormatter
            )
        }
        /**
         * Serves both CheckOutageStatusFragment and OutagesFragment. It takes appPreferences,
         * accountRepository, outage, premise and service point data, and dateFormatter.
         */
        private val outagesFactory by lazy {
            OutageReportFactory.create(
                appPreferences, accountRepository, outageRepository, premiseRepository, resolver, dateFormatter
            )
        }
        /**
         * Serves both OutageReportDetailFragment and OutageReportAddressFragment, with the
         * component's fieldValidator.
         */
        private val outageReportFactory by lazy {
            UsageChartFactory.create(outageRepository, premiseRepository, resolver, fieldValidator)
        }
        /**
         * Serves both StartServiceBillingDetailFragment and StartServiceBillingOptionsFragment.
         */
        private val startServiceBillingFactory by lazy {
            SearchCallFactory.create(accountRepository, serviceApplicationRepository, accountSession)
        }

        override fun inject(notificationOptionsFragment: NotificationOptionsFragment) {
            // A new factory on every inject. Unlike PushNotificationsFragment's factory, this one
            // also takes personRepository.
            notificationOptionsFragment.viewModelFactory = AddressCallFactory.create(
                personRepository, appPreferences, deviceRepository, contactMethodRepository,
                notificationTypeRepository, eventDispatcher, accountRepository
            )
            notificationOptionsFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(updateMailingPreferenceFragment: UpdateMailingPreferenceFragment) {
            // Members are set through the injector's static setters. The mailing preference
            // factory takes accountSession, personRepository and fieldValidator besides
            // accountRepository.
            UpdateMailingPreferenceFragmentInjector.setAnalyticsHandler(updateMailingPreferenceFragment, eventDispatcher)
            UpdateMailingPreferenceFragmentInjector.setViewModelFactory(
                updateMailingPreferenceFragment,
                MailingPreferenceFactory.create(
                    accountRepository, accountSession, personRepository, fieldValidator, eventDispatcher
                )
            )
        }

        override fun inject(fenriFenFragment: FenriFenFragment) {
            // FenriFenFragment gets the shared locationHelper, and a factory built only on
            // locationRepository.
            FenriFenInjector.injectAnalyticsHandler(fenriFenFragment, eventDispatcher)
            FenriFenInjector.injectLocationHelper(fenriFenFragment, locationHelper)
            FenriFenInjector.injectViewModelFactory(fenriFenFragment, AccountSummaryFactory.create(locationRepository))
        }

        override fun inject(selectPaymentMethodFragment: SelectPaymentMethodFragment) {
            // Reuses selectPaymentMethodFactory instead of creating a new one.
            selectPaymentMethodFragment.viewModelFactory = selectPaymentMethodFactory
            selectPaymentMethodFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(startServiceBillingDetailFragment: StartServiceBillingDetailFragment) {
            // Shares startServiceBillingFactory with StartServiceBillingOptionsFragment.
            StartServiceBillingDetailMembersInjector.injectBillingDependency(
                startServiceBillingDetailFragment, startServiceBillingFactory
            )
        }

        override fun inject(autoPayEntryFragment: AutoPayEntryFragment) {
            // A new factory on each inject, with fieldValidator, the account and bank account
            // repositories, and eventDispatcher.
            autoPayEntryFragment.viewModelFactory =
                BalanceCallFactory.create(fieldValidator, accountRepository, bankAccountRepository, eventDispatcher)
        }

        override fun inject(paymentAmountFragment: PaymentAmountFragment) {
            // A new factory on each inject, built on accountRepository and the component's
            // dateFormatter.
            paymentAmountFragment.viewModelFactory = PrePayFactory.create(accountRepository, dateFormatter)
        }

        override fun inject(levelizedEnrollFragment: LevelizedEnrollFragment) {
            // The levelized enroll and unenroll screens both get accountRepository, billRepository
            // and eventDispatcher, but through two different factory classes, each new per inject.
            // The unenroll factory also takes appPreferences.
            levelizedEnrollFragment.viewModelFactory =
                LoginCallFactory.create(accountRepository, billRepository, eventDispatcher)
            levelizedEnrollFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(levelizedUnenrollFragment: LevelizedUnenrollFragment) {
            LevelizedUnenrollFragmentInjector.setHelper(levelizedUnenrollFragment, eventDispatcher)
            LevelizedUnenrollFragmentInjector.setDialogHelper(
                levelizedUnenrollFragment,
                PasswordCallFactory.create(accountRepository, billRepository, appPreferences, eventDispatcher)
            )
        }

        override fun inject(outageReportDetailFragment: OutageReportDetailFragment) {
            // Shares outageReportFactory with OutageReportAddressFragment, and gets appPreferences
            // and eventDispatcher directly.
            outageReportDetailFragment.viewModelFactory = outageReportFactory
            outageReportDetailFragment.appPreferences = appPreferences
            outageReportDetailFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(creditCardIframeFragment: CreditCardIframeFragment) {
            creditCardIframeFragment.viewModelFactory = paymentMethodFactory
        }

        override fun inject(updatePasswordFragment: UpdatePasswordFragment) {
            // One of two factories in this component given userRepositoryBridge; it also takes
            // fieldValidator, accountSession and personRepository.
            updatePasswordFragment.viewModelFactory =
                BankAccountFactory.create(fieldValidator, accountSession, userRepositoryBridge, personRepository)
            updatePasswordFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(usageDetailsFragment: UsageDetailsFragment) {
            // No view model factory is set, only the formatter and the analytics handler.
            usageDetailsFragment.dateFormatter = dateFormatter
            usageDetailsFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(manageServiceInterruptFragment: ManageServiceInterruptFragment) {
            manageServiceInterruptFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(checkOutageStatusFragment: CheckOutageStatusFragment) {
            // Shares outagesFactory with OutagesFragment.
            CheckOutageStatusMembersInjector.injectStatusDependency(checkOutageStatusFragment, outagesFactory)
        }

        override fun inject(bankAccountFormFragment: BankAccountFormFragment) {
            // accountSession goes into the analytics tracker. The factory gets
            // bankAccountValidator and dateValidator, which this component also gives to
            // BankAccountEntryFragment.
            BankAccountFormMembersInjector.injectAnalyticsTracker(bankAccountFormFragment, accountSession)
            BankAccountFormMembersInjector.injectViewModelFactory(
                bankAccountFormFragment,
                ServiceAddressFactory.create(
                    accountRepository, bankAccountRepository, paymentRepository, bankAccountValidator, dateValidator
                )
            )
        }

        override fun inject(payBillSuccessFragment: PayBillSuccessFragment) {
            payBillSuccessFragment.viewModelFactory = accountSession
            payBillSuccessFragment.appPreferences = appPreferences
            payBillSuccessFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(autoPayUpdateBankFragment: AutoPayUpdateBankFragment) {
            // A new factory on each inject, with fieldValidator and the account, payment and bank
            // account repositories.
            autoPayUpdateBankFragment.viewModelFactory =
                DeviceCallFactory.create(fieldValidator, accountRepository, paymentRepository, bankAccountRepository)
            autoPayUpdateBankFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(outageReportSuccessFragment: OutageReportSuccessFragment) {
            // Gets appPreferences and eventDispatcher and no view model factory.
            outageReportSuccessFragment.appPreferences = appPreferences
            outageReportSuccessFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(startTransferServiceConfirmationFragment: StartTransferServiceConfirmationFragment) {
            // The factory takes resolver and serviceApplicationRepository together with the
            // account and premise repositories. The screen also gets the shared dateFormatter.
            startTransferServiceConfirmationFragment.viewModelFactory = AutoPayFactory.create(
                accountRepository, premiseRepository, resolver, serviceApplicationRepository, eventDispatcher
            )
            startTransferServiceConfirmationFragment.dateFormatter = dateFormatter
            startTransferServiceConfirmationFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(billingProgramsFragment: BillingProgramsFragment) {
            // Gets accountSession directly, plus a new factory built on accountRepository and
            // appPreferences.
            billingProgramsFragment.accountSession = accountSession
            billingProgramsFragment.viewModelFactory = CardCallFactory.create(accountRepository, appPreferences)
        }

        override fun inject(autoPayRemainingBalanceFragment: AutoPayRemainingBalanceFragment) {
            // The dispatcher goes in through the injector. The factory over the bank account,
            // account and payment repositories is assigned directly.
            AutoPayRemainingBalanceFragmentInjector.injectEventDispatcher(autoPayRemainingBalanceFragment, eventDispatcher)
            autoPayRemainingBalanceFragment.viewModelFactory =
                LimitCallFactory.create(bankAccountRepository, accountRepository, paymentRepository, eventDispatcher)
        }

        override fun inject(startServiceAddressFragment: StartServiceAddressFragment) {
            // Three injector calls set eventDispatcher, appPreferences and a new factory. That
            // factory takes the premise, account, person and service application repositories and
            // resolver.
            StartServiceAddressMembersInjector.injectSessionDependency(startServiceAddressFragment, eventDispatcher)
            StartServiceAddressMembersInjector.injectAddressDependency(startServiceAddressFragment, appPreferences)
            StartServiceAddressMembersInjector.injectFormDependency(
                startServiceAddressFragment,
                UploadCallFactory.create(
                    premiseRepository, accountRepository, personRepository, serviceApplicationRepository, resolver
                )
            )
        }

        override fun inject(paymentMethodFragment: PaymentMethodFragment) {
            paymentMethodFragment.viewModelFactory = paymentMethodFactory
            paymentMethodFragment.analyticsHandler = eventDispatcher
            paymentMethodFragment.hostConfig = accountSession
        }

        override fun inject(alternateContactsFragment: AlternateContactsFragment) {
            // A new factory on each inject, built on personRepository and contactMethodRepository.
            alternateContactsFragment.viewModelFactory =
                ReceiptCallFactory.create(personRepository, contactMethodRepository)
        }

        override fun inject(pushNotificationsFragment: PushNotificationsFragment) {
            // A new factory on each inject, with the device, contact method and notification type
            // repositories, eventDispatcher and accountRepository.
            pushNotificationsFragment.viewModelFactory = VerificationCallFactory.create(
                appPreferences, deviceRepository, contactMethodRepository, notificationTypeRepository,
                eventDispatcher, accountRepository
            )
            pushNotificationsFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(notificationSettingsFragment: NotificationSettingsFragment) {
            // The factory is built on notificationThresholdRepository, accountRepository and
            // eventDispatcher. Injecting this screen builds the threshold repository if it does
            // not exist yet.
            NotificationSettingsFragmentInjector.injectViewModelFactory(
                notificationSettingsFragment,
                SettingsCallFactory.create(notificationThresholdRepository, accountRepository, eventDispatcher)
            )
            NotificationSettingsFragmentInjector.injectEventDispatcher(notificationSettingsFragment, eventDispatcher)
        }

        override fun inject(payBillProjectHelpFragment: PayBillProjectHelpFragment) {
            // Shares payBillFactory with PayBillLandingFragment.
            PayBillProjectHelpFragmentInjector.setAnalyticsHandler(payBillProjectHelpFragment, eventDispatcher)
            PayBillProjectHelpFragmentInjector.setViewModelFactory(payBillProjectHelpFragment, payBillFactory)
        }

        override fun inject(payBillCreditCardIframeFragment: PayBillCreditCardIframeFragment) {
            // Shares selectPaymentMethodFactory with SelectPaymentMethodFragment.
            payBillCreditCardIframeFragment.viewModelFactory = selectPaymentMethodFactory
        }

        /**
         * This screen receives nothing from the component.
         */
        override fun inject(paymentMethodAddSelectionFragment: PaymentMethodAddSelectionFragment) = Unit

        override fun inject(usageChartFragment: UsageChartFragment) {
            // The factory takes no inputs and is new on every inject.
            UsageChartFragmentInjector.injectViewModelFactory(usageChartFragment, SessionCallFactory.create())
        }

        override fun inject(paymentMethodPendingPaymentFragment: PaymentMethodPendingPaymentFragment) {
            // Shares pendingPaymentFactory with PayBillPendingPaymentFragment.
            paymentMethodPendingPaymentFragment.viewModelFactory = pendingPaymentFactory
            paymentMethodPendingPaymentFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(payBillLandingFragment: PayBillLandingFragment) {
            // Shares payBillFactory with PayBillProjectHelpFragment.
            payBillLandingFragment.viewModelFactory = payBillFactory
            payBillLandingFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(manageServiceFragment: ManageServiceFragment) {
            // Gets a factory over serviceApplicationRepository alone, plus accountSession
            // directly.
            manageServiceFragment.viewModelFactory = NotificationCallFactory.create(serviceApplicationRepository)
            manageServiceFragment.accountSession = accountSession
        }

        override fun inject(payBillPendingPaymentFragment: PayBillPendingPaymentFragment) {
            payBillPendingPaymentFragment.viewModelFactory = pendingPaymentFactory
            payBillPendingPaymentFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(autoPayUpdateInfoFragment: AutoPayUpdateInfoFragment) {
            // A new factory on each inject, with the account, payment and bank account
            // repositories, eventDispatcher and dateFormatter.
            autoPayUpdateInfoFragment.viewModelFactory = ContactCallFactory.create(
                accountRepository, paymentRepository, bankAccountRepository, eventDispatcher, dateFormatter
            )
        }

        override fun inject(startStopServiceAddressAndDateFragment: StartStopServiceAddressAndDateFragment) {
            // Assigned to viewModelFactoryStart. In this component, this is the only factory given
            // serviceAgreementRepository, alongside the account, service application and premise
            // repositories, dateFormatter and dateValidator.
            startStopServiceAddressAndDateFragment.viewModelFactoryStart = BillingSummaryFactory.create(
                accountRepository, serviceApplicationRepository, premiseRepository, serviceAgreementRepository,
                dateFormatter, dateValidator
            )
            startStopServiceAddressAndDateFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(appFeedbackFragment: AppFeedbackFragment) {
            // A new factory on each inject, built on the feedback, person and account
            // repositories.
            appFeedbackFragment.viewModelFactory =
                TransferCallFactory.create(feedbackRepository, personRepository, accountRepository)
            appFeedbackFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(startServiceBillingOptionsFragment: StartServiceBillingOptionsFragment) {
            // Shares startServiceBillingFactory with StartServiceBillingDetailFragment, and gets
            // eventDispatcher through the injector.
            StartServiceBillingOptionsMembersInjector.injectSessionDependency(
                startServiceBillingOptionsFragment, eventDispatcher
            )
            StartServiceBillingOptionsMembersInjector.injectOptionsDependency(
                startServiceBillingOptionsFragment, startServiceBillingFactory
            )
        }

        override fun inject(usageThresholdsFragment: UsageThresholdsFragment) {
            // The factory takes notificationThresholdRepository together with premiseRepository,
            // resolver and accountRepository.
            usageThresholdsFragment.viewModelFactory = PaymentLocationFactory.create(
                premiseRepository, resolver, notificationThresholdRepository, accountRepository
            )
        }

        override fun inject(payByPhoneFragment: PayByPhoneFragment) {
            // Gets only the analytics handler.
            payByPhoneFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(profileFragment: ProfileFragment) {
            ProfileFragmentBinder.injectSessionStore(profileFragment, accountSession)
            ProfileFragmentBinder.injectAccountRepository(profileFragment, appPreferences)
            // The only view model factory in this component given sessionService directly, next to
            // the bank account, account, person, notification type and contact method
            // repositories, appPreferences and accountSession.
            ProfileFragmentBinder.injectViewModelFactory(
                profileFragment,
                SignupCallFactory.create(
                    bankAccountRepository, accountRepository, personRepository, appPreferences, accountSession,
                    sessionService, notificationTypeRepository, contactMethodRepository
                )
            )
        }

        override fun inject(autoPayPendingPaymentFragment: AutoPayPendingPaymentFragment) {
            // A new factory on each inject, over the bank account and payment repositories and
            // eventDispatcher.
            autoPayPendingPaymentFragment.viewModelFactory =
                StatementCallFactory.create(bankAccountRepository, paymentRepository, eventDispatcher)
            autoPayPendingPaymentFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(updatePrimaryEmailFragment: UpdatePrimaryEmailFragment) {
            // A new factory on each inject, with fieldValidator, the person, contact method,
            // notification type and account repositories, appPreferences and eventDispatcher.
            updatePrimaryEmailFragment.viewModelFactory = RoundItUpFactory.create(
                fieldValidator, personRepository, contactMethodRepository, notificationTypeRepository,
                appPreferences, eventDispatcher, accountRepository
            )
            updatePrimaryEmailFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(outagesFragment: OutagesFragment) {
            // Shares outagesFactory with CheckOutageStatusFragment, and locationHelper with the
            // outage report address and FenriFen screens.
            OutagesFragmentBinder.injectPresenter(outagesFragment, eventDispatcher)
            OutagesFragmentBinder.injectTracker(outagesFragment, locationHelper)
            OutagesFragmentBinder.injectRepository(outagesFragment, outagesFactory)
        }

        override fun inject(solteTecFragment: SolteTecFragment) {
            // Shares solteTecFactory with UsageAndPaymentsHistoryFragment.
            solteTecFragment.analyticsHandler = eventDispatcher
            solteTecFragment.viewModelAssistedFactory = solteTecFactory
        }

        override fun inject(billingFragment: BillingFragment) {
            // The factory is created once per inject and captured by the wrapper below. It is the
            // other factory in this component given userRepositoryBridge, together with resolver
            // and most of the account-side repositories.
            val factory = PaymentHistoryFactory.create(
                accountRepository, personRepository, consumptionRepository, premiseRepository, promotionRepository,
                appPreferences, dateFormatter, resolver, userRepositoryBridge
            )
            // Adapts factory to ViewModelAssistedFactory<BillingViewModel>. Each create(handle)
            // passes the SavedStateHandle through and casts the result, so a factory that made
            // another view model type would throw ClassCastException here.
            billingFragment.viewModelAssistedFactory = object : ViewModelAssistedFactory<BillingViewModel> {
                override fun create(handle: SavedStateHandle) = factory.create(handle) as BillingViewModel
            }
            billingFragment.accountSession = accountSession
            billingFragment.appPreferences = appPreferences
            billingFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(addContactFragment: AddContactFragment) {
            // The add and edit contact screens are injected alike: the same binder call, and
            // factories with identical inputs. Each screen still gets a new instance of a
            // different factory class.
            ModifyContactFragmentBinder.injectValidator(addContactFragment, appPreferences)
            addContactFragment.viewModelFactory = InvoiceCallFactory.create(
                fieldValidator, personRepository, contactMethodRepository, appPreferences,
                notificationTypeRepository, eventDispatcher, accountRepository
            )
            addContactFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(usageChartViewHolder: UsageChartViewHolder) {
            // The view holder gets accountSession and appPreferences through the injector, and no
            // factory.
            BillingChartsMembersInjector.injectFirstProvider(usageChartViewHolder, accountSession)
            BillingChartsMembersInjector.injectSecondProvider(usageChartViewHolder, appPreferences)
        }

        override fun inject(finalBillAddressFragment: FinalBillAddressFragment) {
            // A new factory on each inject, over the account, service application and person
            // repositories, resolver, fieldValidator and dateFormatter.
            finalBillAddressFragment.viewModelFactory = ReportCallFactory.create(
                accountRepository, fieldValidator, serviceApplicationRepository, personRepository, resolver,
                dateFormatter
            )
            finalBillAddressFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(startServiceAccountFragment: StartServiceAccountFragment) {
            StartServiceAccountMembersInjector.injectSessionDependency(startServiceAccountFragment, eventDispatcher)
            // Gets eventDispatcher, and a new factory over the account and service application
            // repositories.
            StartServiceAccountMembersInjector.injectServiceDependency(
                startServiceAccountFragment,
                DocumentCallFactory.create(accountRepository, serviceApplicationRepository)
            )
        }

        /**
         * Neither this screen nor the service point bottom sheet below receives anything.
         */
        override fun inject(prePayTermsAndConditionsFragment: PrePayTermsAndConditionsFragment) = Unit

        override fun inject(switchServicePointFragment: SwitchServicePointBottomSheet) = Unit

        override fun inject(roundItUpUnenrollFragment: RoundItUpUnenrollFragment) {
            // A new factory over accountRepository alone, plus eventDispatcher.
            roundItUpUnenrollFragment.viewModelFactory = HistoryCallFactory.create(accountRepository)
            roundItUpUnenrollFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(viewHolder: BillingHeaderViewHolder) {
            // The header view holder gets accountSession and the shared dateFormatter.
            EntityBinder.bindSession(viewHolder, accountSession)
            EntityBinder.bindUser(viewHolder, dateFormatter)
        }

        override fun inject(editContactFragment: EditContactFragment) {
            ModifyContactFragmentBinder.injectValidator(editContactFragment, appPreferences)
            // Same inputs as the add contact factory, but the analytics handler is set through
            // EditContactInjector, not by direct assignment.
            editContactFragment.viewModelFactory = RefundCallFactory.create(
                fieldValidator, personRepository, contactMethodRepository, appPreferences,
                notificationTypeRepository, eventDispatcher, accountRepository
            )
            EditContactInjector.injectAnalyticsHandler(editContactFragment, eventDispatcher)
        }

        override fun inject(startStopServiceContactInfoFragment: StartStopServiceContactInfoFragment) {
            // A new factory on each inject, with fieldValidator, personRepository and
            // serviceApplicationRepository.
            startStopServiceContactInfoFragment.viewModelFactory =
                BillingHistoryFactory.create(fieldValidator, personRepository, serviceApplicationRepository)
            startStopServiceContactInfoFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(startServicSuccessDialogFragment: StartStopServiceSuccessFragment) {
            // Gets the shared dateFormatter and a new factory over the account, premise and
            // service application repositories and resolver.
            startServicSuccessDialogFragment.dateFormatter = dateFormatter
            startServicSuccessDialogFragment.viewModelFactory = PaymentMethodFactory.create(
                accountRepository, resolver, premiseRepository, serviceApplicationRepository
            )
        }

        override fun inject(paperlessManageFragment: PaperlessManageFragment) {
            // A new factory on each inject, with the person and account repositories and
            // eventDispatcher.
            paperlessManageFragment.viewModelFactory =
                SupportCallFactory.create(personRepository, accountRepository, eventDispatcher)
            paperlessManageFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(payByMailFragment: PayByMailFragment) {
            // A new factory built on accountRepository alone. No analytics handler is set.
            payByMailFragment.viewModelFactory = PayBillFactory.create(accountRepository)
        }

        override fun inject(viewHolder: NotificationGroupViewHolder) {
            // This view holder, like the notification option and profile view holders below, gets
            // only accountSession.
            viewHolder.accountSession = accountSession
        }

        override fun inject(paymentHistoryFragment: UsageAndPaymentsHistoryFragment) {
            // Shares solteTecFactory with SolteTecFragment, and gets accountSession directly.
            paymentHistoryFragment.analyticsHandler = eventDispatcher
            paymentHistoryFragment.viewModelAssistedFactory = solteTecFactory
            paymentHistoryFragment.accountSession = accountSession
        }

        override fun inject(notificationOptionViewHolder: NotificationOptionViewHolder) {
            notificationOptionViewHolder.accountSession = accountSession
        }

        override fun inject(finalNoticeExtensionFragment: FinalNoticeExtensionFragment) {
            // A single injector call sets a factory built on accountRepository and dateFormatter.
            FinalNoticeExtensionInjector.injectFragment(
                finalNoticeExtensionFragment,
                NotificationFactory.create(accountRepository, dateFormatter)
            )
        }

        override fun inject(roundItUpEnrollFragment: RoundItUpEnrollFragment) {
            // The round-up enroll and paperless enroll screens both get a new factory over
            // accountRepository and eventDispatcher, from different factory classes.
            roundItUpEnrollFragment.analyticsHandler = eventDispatcher
            roundItUpEnrollFragment.viewModelFactory = FeedbackCallFactory.create(accountRepository, eventDispatcher)
        }

        override fun inject(paperlessEnrollFragment: PaperlessEnrollFragment) {
            paperlessEnrollFragment.analyticsHandler = eventDispatcher
            paperlessEnrollFragment.viewModelFactory = TokenCallFactory.create(accountRepository, eventDispatcher)
        }

        override fun inject(recurringDialogFragment: PastBillViewHolder) {
            // Gets only the shared dateFormatter.
            recurringDialogFragment.dateFormatter = dateFormatter
        }

        override fun inject(outageReportAddressFragment: OutageReportAddressFragment) {
            // Shares outageReportFactory with OutageReportDetailFragment, and locationHelper with
            // the outage and FenriFen screens.
            outageReportAddressFragment.viewModelFactory = outageReportFactory
            outageReportAddressFragment.locationHelper = locationHelper
            outageReportAddressFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(prompDialogFragment: ProfileViewHolder) {
            // Gets only accountSession.
            prompDialogFragment.accountSession = accountSession
        }

        override fun inject(usageDetailsWebViewFragment: UsageDetailsWebViewFragment) {
            // The factory takes accountSession and appPreferences and no repository.
            UsageDetailsWebViewFragmentInjector.injectViewModelFactory(
                usageDetailsWebViewFragment,
                PaymentCallFactory.create(accountSession, appPreferences)
            )
        }

        override fun inject(updatePhoneNumberFragment: UpdatePhoneNumberFragment) {
            // Same inputs as the add and edit contact factories. appPreferences is also assigned
            // to the screen directly.
            updatePhoneNumberFragment.viewModelFactory = LevelizedProgramFactory.create(
                fieldValidator, personRepository, contactMethodRepository, appPreferences,
                notificationTypeRepository, eventDispatcher, accountRepository
            )
            updatePhoneNumberFragment.analyticsHandler = eventDispatcher
            updatePhoneNumberFragment.appPreferences = appPreferences
        }

        override fun inject(offersAndPromotionsFragment: OffersAndPromotionsFragment) {
            // A new factory over the account and promotion repositories and appPreferences.
            offersAndPromotionsFragment.viewModelFactory =
                PaperlessFactory.create(accountRepository, promotionRepository, appPreferences)
            offersAndPromotionsFragment.analyticsHandler = eventDispatcher
        }

        override fun inject(switchPremiseBottomSheet: SwitchPremiseBottomSheet) {
            // The assisted factory is built on accountRepository alone.
            switchPremiseBottomSheet.viewModelAssistedFactory = ProfileCallFactory.create(accountRepository)
        }

        override fun inject(bankAccountEntryFragment: BankAccountEntryFragment) {
            // Mirrors BankAccountFormFragment: the same five inputs, including the shared
            // bankAccountValidator and dateValidator, through a different factory class.
            // accountSession goes into the analytics tracker.
            bankAccountEntryFragment.viewModelFactory = ServicePointFactory.create(
                accountRepository, bankAccountRepository, paymentRepository, bankAccountValidator, dateValidator
            )
            bankAccountEntryFragment.analyticsTracker = accountSession
        }

        override fun inject(pastPaymentFragment: PastPaymentFragment) {
            // A new factory over paymentRepository and the shared dateFormatter.
            pastPaymentFragment.viewModelFactory = PushNotificationFactory.create(paymentRepository, dateFormatter)
            pastPaymentFragment.analyticsHandler = eventDispatcher
        }
    }

    /**
     * The service component only sets appPreferences on the messaging service. It is new on each
     * ThirdProvider build.
     */
    private inner class ServiceComponentImpl : ThirdProvider {

        override fun inject(service: KubFirebaseMessagingService) {
            service.appPreferences = appPreferences
        }
    }

    // endregion
}

/*
 * Builds the view-model factories for the account, billing, payment, premise and usage screens.
 * Each public create method takes the collaborators one screen needs and wraps them in a private
 * initializer that implements ViewModelFactory. The initializer holds those references, and each
 * call to its create(handle) constructs a new view model from them. Some view models also receive
 * the SavedStateHandle passed to create, while others ignore it. As a result, every view model
 * made by one factory shares the same repository, preference and formatter instances that were
 * handed to the create method.
 */
package app.factory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.account.AccountRepository
import app.account.session.AccountSession
import app.prefs.AppPreferences
import app.providers2.Resolver
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import org.seldenia.customerapp.repository.repositories.bill.BillRepository
import org.seldenia.customerapp.repository.repositories.consumption.ConsumptionRepository
import org.seldenia.customerapp.repository.repositories.paymentprocessor.PaymentProcessorRepository
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository
import org.seldenia.customerapp.repository.repositories.promotion.PromotionRepository
import org.seldenia.customerapp.repository.repositories.usage.UsageHistorySummaryRepository
import app.repository.providers.UserRepositoryBridge
import app.util2.BankAccountValidator
import app.util2.DateFormatter
import app.util2.DateValidator
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import billing.usage.UsageWebViewModel
import org.seldenia.customerapp.account.billing.BillingViewModel
import org.seldenia.customerapp.account.billing.billextension.FinalNoticeExtensionViewModel
import org.seldenia.customerapp.account.billing.list.charts.UsageChartViewModel
import org.seldenia.customerapp.account.billing.paymentmethod.PaymentMethodViewModel
import org.seldenia.customerapp.account.billing.paymentmethod.bankaccount.BankAccountFormViewModel
import org.seldenia.customerapp.account.billing.soltetec.SolteTecViewModel
import org.seldenia.customerapp.account.billing.soltetec.payment.PastPaymentViewModel
import org.seldenia.customerapp.account.billing.promotions.OffersAndPromotionsViewModel
import org.seldenia.customerapp.account.seltevex.SwitchPremiseViewModel

/**
 * The object holds no state of its own. Its create methods return a new initializer on each call,
 * so two calls with different repositories yield independent factories.
 */
object AccountViewModelFactory {

    /**
     * The form view model gets these five collaborators plus the SavedStateHandle that is supplied
     * later, when the returned factory's create is called.
     */
    fun createBankAccountForm(
        accountRepository: AccountRepository,
        bankAccountRepository: BankAccountRepository,
        paymentRepository: PaymentRepository,
        bankAccountValidator: BankAccountValidator,
        dateValidator: DateValidator,
    ): ViewModelFactory {
        return BankAccountFormViewModelInitializer(
            accountRepository = accountRepository,
            bankAccountRepository = bankAccountRepository,
            paymentRepository = paymentRepository,
            bankAccountValidator = bankAccountValidator,
            dateValidator = dateValidator,
        )
    }

    /**
     * The Resolver is forwarded under the name servicePointRepository. Arguments are passed by
     * name, so the parameter order here need not match the initializer's constructor.
     */
    fun createBilling(
        accountRepository: AccountRepository,
        personRepository: PersonRepository,
        consumptionRepository: ConsumptionRepository,
        premiseRepository: PremiseRepository,
        promotionRepository: PromotionRepository,
        appPreferences: AppPreferences,
        dateFormatter: DateFormatter,
        servicePointRepository: Resolver,
        userRepository: UserRepositoryBridge
    ): ViewModelFactory {
        return BillingViewModelInitializer(
            accountRepository = accountRepository,
            personRepository = personRepository,
            consumptionRepository = consumptionRepository,
            premiseRepository = premiseRepository,
            promotionRepository = promotionRepository,
            appPreferences = appPreferences,
            dateFormatter = dateFormatter,
            servicePointRepository = servicePointRepository,
            userRepository = userRepository,
        )
    }

    /**
     * The factory returned here builds FinalNoticeExtensionViewModel from only these two
     * collaborators. The SavedStateHandle given to create is not passed on.
     */
    fun createFinalNotice(
        accountRepository: AccountRepository,
        dateFormatter: DateFormatter
    ): ViewModelFactory {
        return FinalNoticeViewModelInitializer(
            accountRepository = accountRepository,
            dateFormatter = dateFormatter,
        )
    }

    /**
     * Like the final-notice factory, this one drops the SavedStateHandle and forwards only the
     * repositories and preferences.
     */
    fun createOffersAndPromotions(
        accountRepository: AccountRepository,
        promotionRepository: PromotionRepository,
        appPreferences: AppPreferences
    ): ViewModelFactory {
        return OffersAndPromotionsViewModelInitializer(
            accountRepository = accountRepository,
            promotionRepository = promotionRepository,
            appPreferences = appPreferences,
        )
    }

    /**
     * billRepository comes first here but second in the initializer's constructor. Named arguments
     * keep each value bound to the right field, so reordering either list is harmless.
     */
    fun createSolteTec(
        billRepository: BillRepository,
        accountRepository: AccountRepository,
        paymentRepository: PaymentRepository,
        usageHistorySummaryRepository: UsageHistorySummaryRepository,
        appPreferences: AppPreferences,
        dateFormatter: DateFormatter
    ): ViewModelFactory {
        return SolteTecViewModelInitializer(
            accountRepository = accountRepository,
            billRepository = billRepository,
            paymentRepository = paymentRepository,
            usageHistorySummaryRepository = usageHistorySummaryRepository,
            appPreferences = appPreferences,
            dateFormatter = dateFormatter,
        )
    }

    /**
     * Only the payment repository and the date formatter are captured. The handle arrives later,
     * through create.
     */
    fun createPastPayment(
        paymentRepository: PaymentRepository,
        dateFormatter: DateFormatter
    ): ViewModelFactory {
        return PastPaymentViewModelInitializer(
            paymentRepository = paymentRepository,
            dateFormatter = dateFormatter,
        )
    }

    /**
     * Six collaborators are captured, and all of them are forwarded by name to
     * PaymentMethodViewModel together with the handle.
     */
    fun createPaymentMethod(
        appPreferences: AppPreferences,
        paymentRepository: PaymentRepository,
        paymentProcessorRepository: PaymentProcessorRepository,
        personRepository: PersonRepository,
        accountRepository: AccountRepository,
        bankAccountRepository: BankAccountRepository,
    ): ViewModelFactory {
        return PaymentMethodViewModelInitializer(
            appPreferences = appPreferences,
            paymentRepository = paymentRepository,
            paymentProcessorRepository = paymentProcessorRepository,
            personRepository = personRepository,
            accountRepository = accountRepository,
            bankAccountRepository = bankAccountRepository
        )
    }

    /**
     * Only the account repository is captured. The SwitchPremiseViewModel that results never sees
     * the SavedStateHandle.
     */
    fun createSwitchPremise(accountRepository: AccountRepository): ViewModelFactory {
        return SwitchPremiseViewModelInitializer(accountRepository)
    }

    /**
     * There are no dependencies to capture. The resulting factory builds UsageChartViewModel from
     * the SavedStateHandle alone.
     */
    fun createUsageChart(): ViewModelFactory {
        return UsageChartViewModelInitializer()
    }

    /**
     * Despite the method's name, the factory it returns constructs UsageWebViewModel from the
     * handle, the account session and the preferences.
     */
    fun createSession(accountSession: AccountSession, appPreferences: AppPreferences): ViewModelFactory {
        return SessionViewModelInitializer(
            accountSession = accountSession,
            appPreferences = appPreferences,
        )
    }

    //                                  //
    //      Viewmodel Initializers      //
    //                                  //
    private class BankAccountFormViewModelInitializer(
        private val accountRepository: AccountRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val paymentRepository: PaymentRepository,
        private val bankAccountValidator: BankAccountValidator,
        private val dateValidator: DateValidator
    ) : ViewModelFactory {
        /**
         * Each call returns a fresh BankAccountFormViewModel, but the repositories and validators
         * are the same instances on every call.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return BankAccountFormViewModel(
                handle = handle,
                accountRepository = accountRepository,
                bankAccountRepository = bankAccountRepository,
                paymentRepository = paymentRepository,
                bankAccountValidator = bankAccountValidator,
                dateValidator = dateValidator
            )
        }
    }

    private class BillingViewModelInitializer(
        private val accountRepository: AccountRepository,
        private val personRepository: PersonRepository,
        private val consumptionRepository: ConsumptionRepository,
        private val premiseRepository: PremiseRepository,
        private val promotionRepository: PromotionRepository,
        private val appPreferences: AppPreferences,
        private val dateFormatter: DateFormatter,
        private val servicePointRepository: Resolver,
        private val userRepository: UserRepositoryBridge
    ) : ViewModelFactory {
        /**
         * Nine captured collaborators plus the handle are forwarded by name. The Resolver field is
         * passed as servicePointRepository.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return BillingViewModel(
                handle = handle,
                accountRepository = accountRepository,
                personRepository = personRepository,
                consumptionRepository = consumptionRepository,
                premiseRepository = premiseRepository,
                promotionRepository = promotionRepository,
                appPreferences = appPreferences,
                dateFormatter = dateFormatter,
                servicePointRepository = servicePointRepository,
                userRepository = userRepository,
            )
        }
    }

    private class FinalNoticeViewModelInitializer(
        private val accountRepository: AccountRepository,
        private val dateFormatter: DateFormatter
    ) : ViewModelFactory {
        /**
         * The handle parameter is unused here. Any saved state the view model needs cannot come
         * from this factory.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return FinalNoticeExtensionViewModel(
                accountRepository = accountRepository,
                dateFormatter = dateFormatter,
            )
        }
    }


    private class OffersAndPromotionsViewModelInitializer(
        private val accountRepository: AccountRepository,
        private val promotionRepository: PromotionRepository,
        private val appPreferences: AppPreferences
    ) : ViewModelFactory {
        /**
         * The handle parameter is unused here as well, and only the three captured fields reach
         * the view model.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return OffersAndPromotionsViewModel(
                accountRepository = accountRepository,
                promotionRepository = promotionRepository,
                appPreferences = appPreferences,
            )
        }
    }

    private class SolteTecViewModelInitializer(
        private val accountRepository: AccountRepository,
        private val billRepository: BillRepository,
        private val paymentRepository: PaymentRepository,
        private val usageHistorySummaryRepository: UsageHistorySummaryRepository,
        private val appPreferences: AppPreferences,
        private val dateFormatter: DateFormatter
    ) : ViewModelFactory {
        /**
         * The handle is forwarded first, and the six captured fields follow by name, so their
         * order relative to the constructor does not matter.
         */
        override fun create(handle: SavedStateHandle): ViewModel {
            return SolteTecViewModel(
                handle = handle,
                accountRepository = accountRepository,
                billRepository = billRepository,
                paymentRepository = paymentRepository,
                usageHistorySummaryRepository = usageHistorySummaryRepository,
                appPreferences = appPreferences,
                dateFormatter = dateFormatter,
            )
        }
    }

    private class PastPaymentViewModelInitializer(
        private val paymentRepository: PaymentRepository,
        private val dateFormatter: DateFormatter
    ) : ViewModelFactory {
        override fun create(handle: SavedStateHandle): ViewModel {
            // These arguments are positional, so they must stay in the order the
            // PastPaymentViewModel constructor declares: handle, then repository, then formatter.
            return PastPaymentViewModel(handle, paymentRepository, dateFormatter)
        }
    }

    private class PaymentMethodViewModelInitializer(
        private val appPreferences: AppPreferences,
        private val paymentRepository: PaymentRepository,
        private val paymentProcessorRepository: PaymentProcessorRepository,
        private val personRepository: PersonRepository,
        private val accountRepository: AccountRepository,
        private val bankAccountRepository: BankAccountRepository,
    ) : ViewModelFactory {
        override fun create(handle: SavedStateHandle): ViewModel {
            // All arguments are named, so adding or reordering constructor parameters only needs
            // the names to stay in step.
            return PaymentMethodViewModel(
                handle = handle,
                appPreferences = appPreferences,
                paymentRepository = paymentRepository,
                paymentProcessorRepository = paymentProcessorRepository,
                personRepository = personRepository,
                accountRepository = accountRepository,
                bankAccountRepository = bankAccountRepository
            )
        }
    }

    private class SwitchPremiseViewModelInitializer(
        private val accountRepository: AccountRepository
    ) : ViewModelFactory {
        override fun create(handle: SavedStateHandle): ViewModel {
            // Only the captured repository is used, and the handle is discarded.
            return SwitchPremiseViewModel(accountRepository)
        }
    }

    private class UsageChartViewModelInitializer : ViewModelFactory {
        override fun create(handle: SavedStateHandle): ViewModel {
            // A new chart view model is built from the handle on each call.
            return UsageChartViewModel(handle)
        }
    }

    private class SessionViewModelInitializer(
        private val accountSession: AccountSession,
        private val appPreferences: AppPreferences
    ) : ViewModelFactory {
        override fun create(handle: SavedStateHandle): ViewModel {
            // The arguments are positional: handle, session, then preferences. The constructor's
            // parameter order must match.
            return UsageWebViewModel(handle, accountSession, appPreferences)
        }
    }
}

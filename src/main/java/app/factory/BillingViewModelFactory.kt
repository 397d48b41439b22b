/*
 * Builds the view models for the autopay, bank update and billing program screens. Each top-level
 * function takes the repositories and helpers one screen needs and wraps them in a small
 * ViewModelFactory class nested below. That class keeps the dependencies in private fields until
 * its create method is called with a SavedStateHandle, and only then constructs the view model.
 * Several functions list their parameters in a different order from the nested constructor and
 * reorder them when they pass them on. Nothing is cached: every create call yields a new view
 * model, and all view models from one factory share the same dependency instances.
 */
package app.factory

import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import org.seldenia.customerapp.repository.repositories.bill.BillRepository
import app.listeners.EventDispatcher
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import app.util2.DateFormatter
import app.util2.FieldValidator
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.account.billing.billingprograms.BillingProgramsViewModel
import org.seldenia.customerapp.account.billingprograms.levelized.enroll.LevelizedEnrollViewModel
import org.seldenia.customerapp.account.billingprograms.levelized.unenroll.LevelizedUnenrollViewModel
import org.seldenia.customerapp.account.billingprograms.paperless.enroll.PaperlessEnrollViewModel
import org.seldenia.customerapp.account.billingprograms.paperless.manage.PaperlessManageViewModel
import org.seldenia.customerapp.account.billingprograms.rounditup.enroll.RoundItUpEnrollViewModel
import org.seldenia.customerapp.account.billingprograms.rounditup.manage.RoundItUpUnenrollViewModel
import org.seldenia.customerapp.account.payment.autopay.entry.AutoPayEntryViewModel
import org.seldenia.customerapp.account.payment.autopay.manage.AutoPayUpdateInfoViewModel
import org.seldenia.customerapp.account.payment.autopay.remainingbalance.AutoPayRemainingBalanceViewModel
import org.seldenia.customerapp.account.payment.pendingpayment.autopay.AutoPayPendingPaymentViewModel
import org.seldenia.customerapp.account.payment.updatebank.UpdateBankViewModel

/**
 * A stateless object, so its functions can be called from anywhere the dependencies are available,
 * and each call returns a separate factory instance.
 */
object BillingViewModelFactory {

    /**
     * The parameters list the account repository before the bank account repository, but
     * AutoPayEntryFactory expects the reverse, so the body swaps them. Every parameter has a
     * distinct type, so a wrong order fails to compile instead of passing the wrong repository.
     */
    fun autoPayEntryFactory(
        fieldValidator: FieldValidator,
        accountRepository: AccountRepository,
        bankAccountRepository: BankAccountRepository,
        analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        return AutoPayEntryFactory(
            fieldValidator,
            bankAccountRepository,
            accountRepository,
            analyticsHandler
        )
    }

    /**
     * The resulting factory builds a view model that never sees the saved-state handle; see
     * AutoPayPendingPaymentFactory.create.
     */
    fun autoPayPendingPaymentFactory(
        bankAccountRepository: BankAccountRepository,
        paymentRepository: PaymentRepository,
        analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        return AutoPayPendingPaymentFactory(
            bankAccountRepository,
            paymentRepository,
            analyticsHandler
        )
    }

    /**
     * bankAccountRepository comes first here but second in AutoPayRemainingBalanceFactory, so the
     * first two arguments are reordered in the call below.
     */
    fun autoPayRemainingBalanceFactory(
        bankAccountRepository: BankAccountRepository,
        accountRepository: AccountRepository,
        paymentRepository: PaymentRepository,
        analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        return AutoPayRemainingBalanceFactory(
            accountRepository,
            bankAccountRepository,
            paymentRepository,
            analyticsHandler
        )
    }

    /**
     * This signature puts the payment repository before the bank account repository, while
     * UpdateBankFactory expects bank account first. The call reorders them, and none of the four
     * dependencies is an EventDispatcher.
     */
    fun updateBankFactory(
        fieldValidator: FieldValidator,
        accountRepository: AccountRepository,
        paymentRepository: PaymentRepository,
        bankAccountRepository: BankAccountRepository
    ): ViewModelFactory {
        return UpdateBankFactory(
            fieldValidator,
            accountRepository,
            bankAccountRepository,
            paymentRepository
        )
    }

    /**
     * bankAccountRepository moves ahead of paymentRepository for AutoPayUpdateInfoFactory. Within
     * this object, dateFormatter is supplied only to this factory.
     */
    fun autoPayUpdateInfoFactory(
        accountRepository: AccountRepository,
        paymentRepository: PaymentRepository,
        bankAccountRepository: BankAccountRepository,
        analyticsHandler: EventDispatcher,
        dateFormatter: DateFormatter
    ): ViewModelFactory {
        return AutoPayUpdateInfoFactory(
            accountRepository,
            bankAccountRepository,
            paymentRepository,
            analyticsHandler,
            dateFormatter
        )
    }

    /**
     * Arguments pass through in the order given; this screen's view model takes preferences and
     * the account repository but no EventDispatcher.
     */
    fun billingProgramsFactory(
        accountRepository: AccountRepository,
        appPreferences: AppPreferences
    ): ViewModelFactory {
        return BillingProgramsFactory(
            accountRepository,
            appPreferences
        )
    }

    /**
     * The order is unchanged from this signature to LevelizedEnrollFactory, so no reordering is
     * needed.
     */
    fun levelizedEnrollFactory(
        accountRepository: AccountRepository,
        billRepository: BillRepository,
        analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        return LevelizedEnrollFactory(
            accountRepository,
            billRepository,
            analyticsHandler
        )
    }

    /**
     * Compared with levelizedEnrollFactory, this also needs appPreferences, so callers on the
     * unenroll path must have preferences available.
     */
    fun levelizedUnenrollFactory(
        accountRepository: AccountRepository,
        billRepository: BillRepository,
        appPreferences: AppPreferences,
        analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        return LevelizedUnenrollFactory(
            accountRepository,
            billRepository,
            appPreferences,
            analyticsHandler
        )
    }

    /**
     * This enrolment factory and roundItUpEnrollFactory take the same two dependencies, but they
     * build different view models.
     */
    fun paperlessEnrollFactory(
        accountRepository: AccountRepository,
        analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        return PaperlessEnrollFactory(
            accountRepository,
            analyticsHandler
        )
    }

    /**
     * The person repository is passed first and kept first through to PaperlessManageViewModel.
     */
    fun paperlessManageFactory(
        personRepository: PersonRepository,
        accountRepository: AccountRepository,
        analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        return PaperlessManageFactory(
            personRepository,
            accountRepository,
            analyticsHandler
        )
    }

    fun roundItUpEnrollFactory(
        accountRepository: AccountRepository,
        analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        return RoundItUpEnrollFactory(
            accountRepository,
            analyticsHandler
        )
    }

    /**
     * The only function in this object built from a single dependency.
     */
    fun roundItUpUnenrollFactory(
        accountRepository: AccountRepository
    ): ViewModelFactory {
        return RoundItUpUnenrollFactory(accountRepository)
    }

    /**
     * Holds its four dependencies for as long as the factory lives; no view model exists until
     * create runs.
     */
    class AutoPayEntryFactory(
        private val fieldValidator: FieldValidator,
        private val bankAccountRepository: BankAccountRepository,
        private val accountRepository: AccountRepository,
        private val analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        /**
         * Each call constructs a new AutoPayEntryViewModel with the handle first and then the
         * stored fields. The override declares the concrete type as its result, so a caller
         * holding this class directly gets it without a cast.
         */
        override fun create(handle: SavedStateHandle): AutoPayEntryViewModel {
            return AutoPayEntryViewModel(
                handle,
                fieldValidator,
                bankAccountRepository,
                accountRepository,
                analyticsHandler
            )
        }
    }

    class AutoPayPendingPaymentFactory(
        private val bankAccountRepository: BankAccountRepository,
        private val paymentRepository: PaymentRepository,
        private val analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        /**
         * The handle is accepted to satisfy the interface but is not forwarded. This view model is
         * therefore built from the three stored dependencies alone and receives no saved-state
         * values from here.
         */
        override fun create(handle: SavedStateHandle): AutoPayPendingPaymentViewModel {
            return AutoPayPendingPaymentViewModel(bankAccountRepository, paymentRepository, analyticsHandler)
        }
    }

    class AutoPayRemainingBalanceFactory(
        private val accountRepository: AccountRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val paymentRepository: PaymentRepository,
        private val analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        /**
         * The handle leads, then the fields in their declaration order, which matches this view
         * model's constructor.
         */
        override fun create(handle: SavedStateHandle): AutoPayRemainingBalanceViewModel {
            return AutoPayRemainingBalanceViewModel(
                handle,
                accountRepository,
                bankAccountRepository,
                paymentRepository,
                analyticsHandler
            )
        }
    }

    class UpdateBankFactory(
        private val fieldValidator: FieldValidator,
        private val accountRepository: AccountRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val paymentRepository: PaymentRepository
    ): ViewModelFactory {
        /**
         * Unlike the other autopay factories, no EventDispatcher is passed here, only the handle,
         * the validator and the three repositories.
         */
        override fun create(handle: SavedStateHandle): UpdateBankViewModel {
            return UpdateBankViewModel(
                handle,
                fieldValidator,
                accountRepository,
                bankAccountRepository,
                paymentRepository
            )
        }
    }

    class AutoPayUpdateInfoFactory(
        private val accountRepository: AccountRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val paymentRepository: PaymentRepository,
        private val analyticsHandler: EventDispatcher,
        private val dateFormatter: DateFormatter
    ): ViewModelFactory {
        /**
         * Forwards all five stored dependencies after the handle; dateFormatter goes last.
         */
        override fun create(handle: SavedStateHandle): AutoPayUpdateInfoViewModel {
            return AutoPayUpdateInfoViewModel(
                handle,
                accountRepository,
                bankAccountRepository,
                paymentRepository,
                analyticsHandler,
                dateFormatter
            )
        }
    }

    class BillingProgramsFactory(
        private val accountRepository: AccountRepository,
        private val appPreferences: AppPreferences
    ): ViewModelFactory {
        /**
         * A new BillingProgramsViewModel is built on every call; the shared appPreferences
         * instance is the same object across all of them.
         */
        override fun create(handle: SavedStateHandle): BillingProgramsViewModel {
            return BillingProgramsViewModel(
                handle,
                accountRepository,
                appPreferences
            )
        }
    }

    class LevelizedEnrollFactory(
        private val accountRepository: AccountRepository,
        private val billRepository: BillRepository,
        private val analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        /**
         * Forwards the handle and the three stored dependencies unchanged.
         */
        override fun create(handle: SavedStateHandle): LevelizedEnrollViewModel {
            return LevelizedEnrollViewModel(
                handle,
                accountRepository,
                billRepository,
                analyticsHandler
            )
        }
    }

    class LevelizedUnenrollFactory(
        private val accountRepository: AccountRepository,
        private val billRepository: BillRepository,
        private val appPreferences: AppPreferences,
        private val analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        /**
         * The handle is followed by the four fields, with appPreferences placed between
         * billRepository and analyticsHandler to match the constructor.
         */
        override fun create(handle: SavedStateHandle): LevelizedUnenrollViewModel {
            return LevelizedUnenrollViewModel(
                handle,
                accountRepository,
                billRepository,
                appPreferences,
                analyticsHandler
            )
        }
    }

    class PaperlessEnrollFactory(
        private val accountRepository: AccountRepository,
        private val analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        /**
         * Builds a new PaperlessEnrollViewModel from the handle plus the two stored fields.
         */
        override fun create(handle: SavedStateHandle): PaperlessEnrollViewModel {
            return PaperlessEnrollViewModel(
                handle,
                accountRepository,
                analyticsHandler
            )
        }
    }

    class PaperlessManageFactory(
        private val personRepository: PersonRepository,
        private val accountRepository: AccountRepository,
        private val analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        /**
         * The person repository is passed ahead of the account repository, as declared in this
         * class's fields.
         */
        override fun create(handle: SavedStateHandle): PaperlessManageViewModel {
            return PaperlessManageViewModel(
                handle,
                personRepository,
                accountRepository,
                analyticsHandler
            )
        }
    }

    class RoundItUpEnrollFactory(
        private val accountRepository: AccountRepository,
        private val analyticsHandler: EventDispatcher
    ): ViewModelFactory {
        /**
         * The same dependency set as PaperlessEnrollFactory, routed to the round-it-up enrolment
         * view model instead.
         */
        override fun create(handle: SavedStateHandle): RoundItUpEnrollViewModel {
            return RoundItUpEnrollViewModel(
                handle,
                accountRepository,
                analyticsHandler
            )
        }
    }

    class RoundItUpUnenrollFactory(
        private val accountRepository: AccountRepository
    ): ViewModelFactory {
        /**
         * Passes only the handle and the single stored repository.
         */
        override fun create(handle: SavedStateHandle): RoundItUpUnenrollViewModel {
            return RoundItUpUnenrollViewModel(
                handle,
                accountRepository
            )
        }
    }
}

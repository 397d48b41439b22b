/*
 * Builds the view models for the bill payment, pay-by-mail, payment amount, bank account entry and
 * payment method screens. Each top-level function wraps the repositories, preferences, formatters
 * and validators it receives in a nested ViewModelFactory class that stores them in private
 * fields. That class's create method later combines them with a SavedStateHandle to construct the
 * view model. Some functions reorder their arguments between their own signature and the nested
 * constructor. PayByMailFactory and UpdateBankAccountPendingPaymentFactory do not forward the
 * handle.
 */
package app.factory

import androidx.lifecycle.SavedStateHandle
import app.account.AccountRepository
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository
import app.listeners.EventDispatcher
import org.seldenia.customerapp.repository.repositories.payment.PaymentRepository
import org.seldenia.customerapp.repository.repositories.paymentprocessor.PaymentProcessorRepository
import org.seldenia.customerapp.repository.repositories.person.PersonRepository
import app.prefs.AppPreferences
import app.util2.BankAccountValidator
import app.util2.DateFormatter
import app.util2.DateValidator
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory
import org.seldenia.customerapp.account.billing.paymentmethod.PayByMailViewModel
import org.seldenia.customerapp.account.payment.amount.PaymentAmountViewModel
import org.seldenia.customerapp.account.payment.paybill.PayBillViewModel
import org.seldenia.customerapp.account.payment.paybill.entry.BankAccountEntryViewModel
import org.seldenia.customerapp.account.payment.pendingpayment.updatebankaccount.UpdateBankAccountPendingPaymentViewModel
import org.seldenia.customerapp.account.payment.selectpaymentmethod.SelectPaymentMethodViewModel

/**
 * The functions and their factory classes are interleaved, but each function only instantiates the
 * matching nested class and holds no state of its own.
 */
object PaymentViewModelFactory {

    /**
     * dateValidator and dateFormatter arrive in that order but are stored and forwarded as
     * dateFormatter then dateValidator. Their types differ, so swapping them by mistake is a
     * compile error.
     */
    fun payBillFactory(
        accountRepository: AccountRepository,
        bankAccountRepository: BankAccountRepository,
        paymentRepository: PaymentRepository,
        paymentProcessorRepository: PaymentProcessorRepository,
        appPreferences: AppPreferences,
        personRepository: PersonRepository,
        analyticsHandler: EventDispatcher,
        dateValidator: DateValidator,
        dateFormatter: DateFormatter
    ): ViewModelFactory {
        return PayBillFactory(
            accountRepository,
            bankAccountRepository,
            paymentRepository,
            paymentProcessorRepository,
            appPreferences,
            personRepository,
            analyticsHandler,
            dateFormatter,
            dateValidator
        )
    }

    /**
     * Needs only the account repository; the handle never reaches the view model built from this
     * factory.
     */
    fun payByMailFactory(
        accountRepository: AccountRepository
    ): ViewModelFactory {
        return PayByMailFactory(accountRepository)
    }

    /**
     * The two arguments go through in the same order to PaymentAmountFactory.
     */
    fun paymentAmountFactory(
        accountRepository: AccountRepository,
        dateFormatter: DateFormatter
    ): ViewModelFactory {
        return PaymentAmountFactory(accountRepository, dateFormatter)
    }

    /**
     * Holds nine dependencies; every PayBillViewModel created from one instance shares these same
     * objects.
     */
    class PayBillFactory(
        private val accountRepository: AccountRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val paymentRepository: PaymentRepository,
        private val paymentProcessorRepository: PaymentProcessorRepository,
        private val appPreferences: AppPreferences,
        private val personRepository: PersonRepository,
        private val analyticsHandler: EventDispatcher,
        private val dateFormatter: DateFormatter,
        private val dateValidator: DateValidator
    ): ViewModelFactory {
        /**
         * The handle goes first, followed by the fields in declaration order, matching the
         * reordering done in payBillFactory.
         */
        override fun create(handle: SavedStateHandle): PayBillViewModel {
            return PayBillViewModel(
                handle,
                accountRepository,
                bankAccountRepository,
                paymentRepository,
                paymentProcessorRepository,
                appPreferences,
                personRepository,
                analyticsHandler,
                dateFormatter,
                dateValidator
            )
        }
    }

    class PayByMailFactory(
        private val accountRepository: AccountRepository
    ): ViewModelFactory {
        /**
         * The handle argument is ignored, so this view model gets only the account repository and
         * no saved-state values from here.
         */
        override fun create(handle: SavedStateHandle): PayByMailViewModel {
            return PayByMailViewModel(accountRepository)
        }
    }

    class PaymentAmountFactory(
        private val accountRepository: AccountRepository,
        private val dateFormatter: DateFormatter
    ): ViewModelFactory {
        /**
         * Unlike PayByMailFactory, this one passes the handle along with its two fields.
         */
        override fun create(handle: SavedStateHandle): PaymentAmountViewModel {
            return PaymentAmountViewModel(handle, accountRepository, dateFormatter)
        }
    }

    /**
     * The arguments reach BankAccountEntryFactory in the order received, with both validators
     * last.
     */
    fun bankAccountEntryFactory(
        accountRepository: AccountRepository,
        bankAccountRepository: BankAccountRepository,
        paymentRepository: PaymentRepository,
        bankAccountValidator: BankAccountValidator,
        dateValidator: DateValidator
    ): ViewModelFactory {
        return BankAccountEntryFactory(
            accountRepository,
            bankAccountRepository,
            paymentRepository,
            bankAccountValidator,
            dateValidator
        )
    }

    class BankAccountEntryFactory(
        private val accountRepository: AccountRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val paymentRepository: PaymentRepository,
        private val bankAccountValidator: BankAccountValidator,
        private val dateValidator: DateValidator
    ): ViewModelFactory {
        /**
         * Builds a new BankAccountEntryViewModel per call, with the handle ahead of the five
         * stored dependencies.
         */
        override fun create(handle: SavedStateHandle): BankAccountEntryViewModel {
            return BankAccountEntryViewModel(
                handle,
                accountRepository,
                bankAccountRepository,
                paymentRepository,
                bankAccountValidator,
                dateValidator
            )
        }
    }

    /**
     * Here the bank account repository comes after the payment processor repository.
     * SelectPaymentMethodFactory expects it second, so the body moves it ahead of the payment
     * repositories.
     */
    fun selectPaymentMethodFactory(
        accountRepository: AccountRepository,
        paymentRepository: PaymentRepository,
        paymentProcessorRepository: PaymentProcessorRepository,
        bankAccountRepository: BankAccountRepository,
        appPreferences: AppPreferences
    ): ViewModelFactory {
        return SelectPaymentMethodFactory(
            accountRepository,
            bankAccountRepository,
            paymentRepository,
            paymentProcessorRepository,
            appPreferences
        )
    }

    class SelectPaymentMethodFactory(
        private val accountRepository: AccountRepository,
        private val bankAccountRepository: BankAccountRepository,
        private val paymentRepository: PaymentRepository,
        private val paymentProcessorRepository: PaymentProcessorRepository,
        private val appPreferences: AppPreferences
    ): ViewModelFactory {
        /**
         * Forwards the handle and all five fields, with appPreferences last.
         */
        override fun create(handle: SavedStateHandle): SelectPaymentMethodViewModel {
            return SelectPaymentMethodViewModel(
                handle,
                accountRepository,
                bankAccountRepository,
                paymentRepository,
                paymentProcessorRepository,
                appPreferences
            )
        }
    }

    fun updateBankAccountPendingPaymentFactory(
        bankAccountRepository: BankAccountRepository,
        paymentRepository: PaymentRepository
    ): ViewModelFactory {
        return UpdateBankAccountPendingPaymentFactory(
            bankAccountRepository,
            paymentRepository
        )
    }

    /**
     * Stores only the two repositories; there is no account repository or EventDispatcher in this
     * path.
     */
    class UpdateBankAccountPendingPaymentFactory(
        private val bankAccountRepository: BankAccountRepository,
        private val paymentRepository: PaymentRepository
    ): ViewModelFactory {
        /**
         * The handle is not passed on, so this view model is built from the two repositories
         * alone.
         */
        override fun create(handle: SavedStateHandle): UpdateBankAccountPendingPaymentViewModel {
            return UpdateBankAccountPendingPaymentViewModel(
                bankAccountRepository,
                paymentRepository
            )
        }
    }
}

/*
 * Returns the ViewModelFactory from BillingViewModelFactory.INSTANCE.autoPayEntryFactory. The
 * validator, both repositories and the dispatcher are passed through unchanged and in the same
 * order. Preconditions.checkNotNullFromProvides turns a null result into a NullPointerException,
 * so create never returns null.
 */
package app.factory;

import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.bankaccount.BankAccountRepository;
import app.listeners.EventDispatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.util2.FieldValidator;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class BalanceCallFactory implements Factory {
  public static ViewModelFactory create(FieldValidator fieldValidator,
      AccountRepository accountRepository, BankAccountRepository bankAccountRepository,
      EventDispatcher eventDispatcher) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(BillingViewModelFactory.INSTANCE.autoPayEntryFactory(
        fieldValidator, accountRepository, bankAccountRepository, eventDispatcher));
  }
}

/*
 * Forwards the account and service-application repositories and the AccountSession to
 * createStartServiceBillingOptions and returns its ViewModelFactory.
 * Preconditions.checkNotNullFromProvides throws a NullPointerException instead of returning null.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.service.ServiceApplicationRepository;
import app.account.session.AccountSession;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class SearchCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository,
      ServiceApplicationRepository serviceApplicationRepository, AccountSession accountSession) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createStartServiceBillingOptions(
        accountRepository, serviceApplicationRepository, accountSession));
  }
}

/*
 * Returns the ViewModelFactory built by
 * AccountViewModelFactories.INSTANCE.createStartServiceAccount from the account and
 * service-application repositories. The result goes through
 * Preconditions.checkNotNullFromProvides, so a null becomes a NullPointerException.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.service.ServiceApplicationRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class DocumentCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository,
      ServiceApplicationRepository serviceApplicationRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createStartServiceAccount(
        accountRepository, serviceApplicationRepository));
  }
}

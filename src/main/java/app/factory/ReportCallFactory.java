/*
 * Returns the ViewModelFactory from AccountViewModelFactories.INSTANCE.createFinalBillAddress. It
 * forwards six dependencies, among them the Resolver and DateFormatter, unchanged and in declared
 * order. Any validation of these arguments is left to the callee.
 * Preconditions.checkNotNullFromProvides throws a NullPointerException if the result is null, so
 * callers can rely on a non-null factory.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import org.seldenia.customerapp.repository.repositories.person.PersonRepository;
import app.providers2.Resolver;
import app.service.ServiceApplicationRepository;
import app.util2.DateFormatter;
import app.util2.FieldValidator;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class ReportCallFactory implements Factory {
  public static ViewModelFactory create(AccountRepository accountRepository,
      FieldValidator fieldValidator, ServiceApplicationRepository serviceApplicationRepository,
      PersonRepository personRepository, Resolver resolver, DateFormatter dateFormatter) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE.createFinalBillAddress(accountRepository,
        fieldValidator, serviceApplicationRepository, personRepository, resolver,
        dateFormatter));
  }
}

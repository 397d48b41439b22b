/*
 * Builds a ViewModelFactory via AccountViewModelFactories.createUsageThresholds from the premise
 * repository, a resolver, the notification-threshold repository and the account repository.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import app.providers2.Resolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.factory2.NotificationThresholdRepository;

import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class PaymentLocationFactory implements Factory {

  public static ViewModelFactory create(PremiseRepository premiseRepository, Resolver resolver,
      NotificationThresholdRepository notificationThresholdRepository,
      AccountRepository accountRepository) {
    // Arguments keep their order. checkNotNullFromProvides converts a null result into a
    // NullPointerException rather than returning it to callers.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE
        .createUsageThresholds(premiseRepository, resolver, notificationThresholdRepository,
            accountRepository));
  }
}

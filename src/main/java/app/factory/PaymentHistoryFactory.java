/*
 * Creates a ViewModelFactory through AccountViewModelFactory.createBilling from the account,
 * person, consumption, premise and promotion repositories, app preferences, a date formatter, a
 * resolver and the user repository bridge.
 */
package app.factory;

import app.account.AccountRepository;
import app.prefs.AppPreferences;
import app.providers2.Resolver;
import app.repository.providers.UserRepositoryBridge;
import app.util2.DateFormatter;

import org.seldenia.customerapp.repository.repositories.consumption.ConsumptionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.person.PersonRepository;

import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository;

import org.seldenia.customerapp.repository.repositories.promotion.PromotionRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class PaymentHistoryFactory implements Factory {

  /**
   * All nine arguments are handed to createBilling in declaration order, so adding or moving a
   * parameter means changing both lists together.
   */
  public static ViewModelFactory create(AccountRepository accountRepository,
      PersonRepository personRepository, ConsumptionRepository consumptionRepository,
      PremiseRepository premiseRepository,
      PromotionRepository promotionRepository, AppPreferences appPreferences,
      DateFormatter dateFormatter, Resolver resolve, UserRepositoryBridge userRepositoryBridge) {
    // checkNotNullFromProvides throws NullPointerException if createBilling yields null, so the
    // return is never null.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactory.INSTANCE.createBilling(
        accountRepository,
        personRepository, consumptionRepository, premiseRepository, promotionRepository,
        appPreferences, dateFormatter, resolve, userRepositoryBridge));
  }
}

/*
 * Builds a ViewModelFactory via OutageViewModelFactory.createOutages from app preferences, the
 * account, outage and premise repositories, a resolver and a date formatter.
 */
package app.factory;

import app.account.AccountRepository;
import app.prefs.AppPreferences;
import app.providers2.Resolver;
import app.util2.DateFormatter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import outage.OutageRepository;

import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class OutageReportFactory implements Factory {

  public static ViewModelFactory create(AppPreferences prefs,
      AccountRepository accountRepository, OutageRepository outageRepository,
      PremiseRepository premiseRepository, Resolver resolver, DateFormatter dateFormatter) {
    // Arguments are passed in the order received, starting with prefs. checkNotNullFromProvides
    // rejects a null result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(OutageViewModelFactory.INSTANCE.createOutages(prefs,
        accountRepository,
        outageRepository, premiseRepository, resolver, dateFormatter));
  }
}

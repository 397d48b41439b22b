/*
 * Creates a ViewModelFactory through
 * AccountViewModelFactories.createStartStopServiceAddressAndDate from the account,
 * service-application, premise and service-agreement repositories plus a date formatter and a date
 * validator.
 */
package app.factory;

import factory.AccountViewModelFactories;
import app.account.AccountRepository;
import org.seldenia.customerapp.repository.repositories.serviceagreement.ServiceAgreementRepository;
import app.service.ServiceApplicationRepository;
import app.util2.DateFormatter;
import app.util2.DateValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class BillingSummaryFactory implements Factory {

  /**
   * Arguments keep their order on the way through, with dateFormatter passed ahead of
   * dateValidator exactly as declared here.
   */
  public static ViewModelFactory create(AccountRepository accountRepository,
      ServiceApplicationRepository serviceApplicationRepository, PremiseRepository premiseRepository,
      ServiceAgreementRepository serviceAgreementRepository, DateFormatter dateFormatter,
      DateValidator dateValidator) {
    // A null builder result raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(AccountViewModelFactories.INSTANCE
        .createStartStopServiceAddressAndDate(accountRepository, serviceApplicationRepository,
            premiseRepository, serviceAgreementRepository, dateFormatter, dateValidator));
  }
}

package app.factory;

import app.providers2.Resolver;
import app.util2.FieldValidator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import outage.OutageRepository;

import org.seldenia.customerapp.repository.repositories.premise.PremiseRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class UsageChartFactory implements Factory {

  /**
   * Builds the factory through OutageViewModelFactory.createOutageReport. Arguments are forwarded
   * in the order received.
   */
  public static ViewModelFactory create(OutageRepository outageRepository,
      PremiseRepository premiseRepository, Resolver resolver, FieldValidator fieldValidator) {
    return Preconditions.checkNotNullFromProvides(OutageViewModelFactory.INSTANCE
        .createOutageReport(outageRepository, premiseRepository, resolver, fieldValidator));
  }
}

package app.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import repository.location.factories.LocationRepository;

import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class AccountSummaryFactory implements Factory {

  /**
   * Builds the factory through FenriFenViewModelFactory, and a null result is rejected.
   */
  public static ViewModelFactory create(final LocationRepository locationRepository) {
    return Preconditions.checkNotNullFromProvides(FenriFenViewModelFactory.INSTANCE.create(locationRepository));
  }
}

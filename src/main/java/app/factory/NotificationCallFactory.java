/*
 * Returns createManageService's ViewModelFactory, which needs only the service-application
 * repository. Preconditions.checkNotNullFromProvides makes a null result throw a
 * NullPointerException.
 */
package app.factory;

import factory.AccountViewModelFactories;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.service.ServiceApplicationRepository;
import org.seldenia.customerapp.core.viewmodel.ViewModelFactory;

public abstract class NotificationCallFactory implements Factory {
  public static ViewModelFactory create(
      ServiceApplicationRepository serviceApplicationRepository) {
    return (ViewModelFactory) Preconditions.checkNotNullFromProvides(
        AccountViewModelFactories.INSTANCE.createManageService(serviceApplicationRepository));
  }
}

/*
 * Provides a new NotificationThresholdRepositoryApi on every get call. It is built from a
 * NotificationThresholdService and the api mappers, each pulled from its provider at that moment.
 * create only stores the two providers, so nothing is resolved until get runs. newRepository
 * builds the same object directly when both inputs are already at hand.
 */
package app.factory2;

import javax.inject.Provider;

import app.api.service.NotificationThresholdService;

import org.seldenia.customerapp.repository.repositories.notificationthreshold.NotificationThresholdApiMappers;
import org.seldenia.customerapp.repository.repositories.notificationthreshold.NotificationThresholdRepositoryApi;

public final class NotificationThresholdRepositoryFactory implements Provider {
  private final Provider storeProvider;

  private final Provider apiProvider;

  private NotificationThresholdRepositoryFactory(Provider storeProvider,
      Provider apiProvider) {
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationThresholdRepositoryApi get() {
    // storeProvider must yield a NotificationThresholdService and apiProvider the api mappers,
    // or these casts throw ClassCastException.
    return newRepository((NotificationThresholdService)storeProvider.get(), (NotificationThresholdApiMappers)apiProvider.get());
  }

  public static NotificationThresholdRepositoryFactory create(Provider storeProvider,
      Provider apiProvider) {
    return new NotificationThresholdRepositoryFactory(storeProvider, apiProvider);
  }

  /**
   * The parameter named service receives the api mappers and store receives the service. They
   * reach the constructor in that order: service first, then mappers.
   */
  public static NotificationThresholdRepositoryApi newRepository(NotificationThresholdService store,
      NotificationThresholdApiMappers service) {
    return new NotificationThresholdRepositoryApi(store, service);
  }
}

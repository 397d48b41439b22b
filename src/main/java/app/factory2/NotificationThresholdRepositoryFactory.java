package app.factory2;

import inject.Provider;
import inject.ProviderSlot;

import app.api.service.NotificationThresholdService;

import org.seldenia.customerapp.repository.repositories.notificationthreshold.NotificationThresholdRepositoryApi;

/**
 * Builds a NotificationThresholdRepositoryApi from two slots, which are read again on every get().
 * No instance is kept here.
 */
public final class NotificationThresholdRepositoryFactory implements Provider {
  private final ProviderSlot storeProvider;

  private final ProviderSlot apiProvider;

  private NotificationThresholdRepositoryFactory(ProviderSlot storeProvider,
      ProviderSlot apiProvider) {
    this.storeProvider = storeProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public NotificationThresholdRepositoryApi get() {
    // storeProvider must yield a NotificationThresholdService and apiProvider a NotificationApi,
    // or these casts throw ClassCastException.
    return newRepository((NotificationThresholdService)storeProvider.get(), (NotificationApi)apiProvider.get());
  }

  public static NotificationThresholdRepositoryFactory create(ProviderSlot storeProvider,
      ProviderSlot apiProvider) {
    return new NotificationThresholdRepositoryFactory(storeProvider, apiProvider);
  }

  public static NotificationThresholdRepositoryApi newRepository(NotificationThresholdService store,
      NotificationApi service) {
    return new NotificationThresholdRepositoryApi(store, service);
  }
}

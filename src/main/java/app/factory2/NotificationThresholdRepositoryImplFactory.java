package app.factory2;

import inject.Provider;
import inject.ProviderSlot;

import app.account.session.AccountSession;

import org.seldenia.customerapp.repository.repositories.notificationthreshold.NotificationThresholdRepositoryApi;
import org.seldenia.customerapp.repository.repositories.notificationthreshold.NotificationThresholdRepositoryImpl;

/**
 * Creates a NotificationThresholdRepositoryImpl from three slots on every get(). No instance is
 * kept here.
 */
public final class NotificationThresholdRepositoryImplFactory implements Provider {
  private final ProviderSlot apiProvider;

  private final ProviderSlot databaseProvider;

  private final ProviderSlot settingsProvider;

  private NotificationThresholdRepositoryImplFactory(ProviderSlot apiProvider,
      ProviderSlot databaseProvider, ProviderSlot settingsProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationThresholdRepositoryImpl get() {
    // The field names don't match the casts, so go by the casts when rewiring: apiProvider yields
    // the repository api, databaseProvider a Cache and settingsProvider an AccountSession. A
    // mismatch throws ClassCastException.
    return newRepositoryImpl((NotificationThresholdRepositoryApi)apiProvider.get(), (Cache)databaseProvider.get(), (AccountSession)settingsProvider.get());
  }

  public static NotificationThresholdRepositoryImplFactory create(ProviderSlot apiProvider,
      ProviderSlot databaseProvider, ProviderSlot settingsProvider) {
    return new NotificationThresholdRepositoryImplFactory(apiProvider, databaseProvider, settingsProvider);
  }

  public static NotificationThresholdRepositoryImpl newRepositoryImpl(
      NotificationThresholdRepositoryApi api, Cache database, AccountSession settings) {
    return new NotificationThresholdRepositoryImpl(api, database, settings);
  }
}

/*
 * Provides a new NotificationThresholdRepositoryImpl per get call. It combines the remote
 * repository api, the local repository and the account session, each fetched from its provider at
 * that moment. Because get asks every provider again, whether those inputs are shared depends on
 * how the providers are scoped. create only stores the providers, and newRepositoryImpl builds
 * directly from objects already at hand.
 */
package app.factory2;

import javax.inject.Provider;

import app.account.session.AccountSession;

import org.seldenia.customerapp.repository.repositories.notificationthreshold.NotificationThresholdRepositoryApi;
import org.seldenia.customerapp.repository.repositories.notificationthreshold.NotificationThresholdRepositoryImpl;
import org.seldenia.customerapp.repository.repositories.notificationthreshold.NotificationThresholdRepositoryLocal;

public final class NotificationThresholdRepositoryImplFactory implements Provider {
  private final Provider apiProvider;

  private final Provider databaseProvider;

  private final Provider settingsProvider;

  private NotificationThresholdRepositoryImplFactory(Provider apiProvider,
      Provider databaseProvider, Provider settingsProvider) {
    this.apiProvider = apiProvider;
    this.databaseProvider = databaseProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public NotificationThresholdRepositoryImpl get() {
    // The field names don't match the casts, so go by the casts when rewiring: apiProvider yields
    // the repository api, databaseProvider the local one and settingsProvider an AccountSession. A
    // mismatch throws ClassCastException.
    return newRepositoryImpl((NotificationThresholdRepositoryApi)apiProvider.get(), (NotificationThresholdRepositoryLocal)databaseProvider.get(), (AccountSession)settingsProvider.get());
  }

  public static NotificationThresholdRepositoryImplFactory create(Provider apiProvider,
      Provider databaseProvider, Provider settingsProvider) {
    return new NotificationThresholdRepositoryImplFactory(apiProvider, databaseProvider, settingsProvider);
  }

  /**
   * Passes the three arguments straight to the constructor in api, local, session order. Swapping
   * the two repository arguments would not compile, since their types differ.
   */
  public static NotificationThresholdRepositoryImpl newRepositoryImpl(
      NotificationThresholdRepositoryApi api, NotificationThresholdRepositoryLocal database, AccountSession settings) {
    return new NotificationThresholdRepositoryImpl(api, database, settings);
  }
}

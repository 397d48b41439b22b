/*
 * Dagger factory that combines a LocationRepositoryApi and a LocationRepositoryLocal into a
 * LocationRepositoryImpl. create() captures the providers, and get() resolves both on every call
 * before delegating to newInstance(). Each call therefore yields a separate instance unless the
 * providers themselves hand back reused objects.
 */
package repository.location.factories;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.seldenia.customerapp.repository.repositories.location.LocationRepositoryApi;
import org.seldenia.customerapp.repository.repositories.location.LocationRepositoryImpl;
import org.seldenia.customerapp.repository.repositories.location.LocationRepositoryLocal;

public final class LocationRepositoryImplFactory implements Factory<LocationRepositoryImpl> {
  private final Provider<LocationRepositoryApi> apiProvider;

  private final Provider<LocationRepositoryLocal> localProvider;

  /**
   * Private, so instances come only from create().
   */
  private LocationRepositoryImplFactory(Provider<LocationRepositoryApi> apiProvider, Provider<LocationRepositoryLocal> localProvider) {
    this.apiProvider = apiProvider;
    this.localProvider = localProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // Argument order matches the LocationRepositoryImpl constructor: api, then local.
    return newInstance(apiProvider.get(), localProvider.get());
  }

  public static LocationRepositoryImplFactory create(
      Provider<LocationRepositoryApi> apiProvider,
      Provider<LocationRepositoryLocal> localProvider) {
    return new LocationRepositoryImplFactory(apiProvider, localProvider);
  }

  public static LocationRepositoryImpl newInstance(LocationRepositoryApi api,
      LocationRepositoryLocal local) {
    return new LocationRepositoryImpl(api, local);
  }
}

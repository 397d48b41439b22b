/*
 * Dagger factory that builds a LocationRepositoryLocal from an ObjectRpcService and two Mapper
 * values. create() keeps three providers, and every get() resolves all three and hands them to
 * newInstance(). newInstance() calls the constructor directly, so each call builds a new object.
 */
package repository.location.factories;

import app.dao.ObjectRpcService;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.seldenia.customerapp.repository.repositories.location.LocationRepositoryLocal;

import app.mapper.Mapper;

public final class LocationRepositoryLocalFactory implements Factory<LocationRepositoryLocal> {
  private final Provider<ObjectRpcService> databaseProvider;

  /**
   * preferencesProvider and settingsProvider share the type Provider<Mapper>, so the compiler
   * cannot catch them being swapped; their positions in create(), the constructor and
   * newInstance() must stay aligned.
   */
  private final Provider<Mapper> preferencesProvider;

  private final Provider<Mapper> settingsProvider;

  private LocationRepositoryLocalFactory(Provider<ObjectRpcService> databaseProvider, Provider<Mapper> preferencesProvider, Provider<Mapper> settingsProvider) {
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocationRepositoryLocal get() {
    return newInstance(databaseProvider.get(), preferencesProvider.get(), settingsProvider.get());
  }

  public static LocationRepositoryLocalFactory create(
      Provider<ObjectRpcService> databaseProvider,
      Provider<Mapper> preferencesProvider,
      Provider<Mapper> settingsProvider) {
    return new LocationRepositoryLocalFactory(databaseProvider, preferencesProvider, settingsProvider);
  }

  public static LocationRepositoryLocal newInstance(ObjectRpcService database,
      Mapper preferences, Mapper settings) {
    return new LocationRepositoryLocal(database, preferences, settings);
  }
}

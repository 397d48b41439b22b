/*
 * Dagger factory that builds a LocationRepositoryApi from an OutageApi and a Mapper. create()
 * stores the two providers, and each get() pulls values from them and passes them to
 * newInstance(), so every call constructs a new repository; this class does no caching.
 */
package repository.location.factories;

import app.api.service.OutageApi;

import dagger.internal.Factory;
import javax.inject.Provider;

import org.seldenia.customerapp.repository.repositories.location.LocationRepositoryApi;

import app.mapper.Mapper;

public final class LocationRepositoryApiFactory implements Factory<LocationRepositoryApi> {
    private final Provider<OutageApi> apiProvider;

    private final Provider<Mapper> settingsProvider;

    private LocationRepositoryApiFactory(Provider<OutageApi> apiProvider, Provider<Mapper> settingsProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public LocationRepositoryApi get() {
        // Providers are read in the constructor's argument order: api first, then settings.
        return newInstance(apiProvider.get(), settingsProvider.get());
    }

    public static LocationRepositoryApiFactory create(
            Provider<OutageApi> apiProvider,
            Provider<Mapper> settingsProvider) {
        return new LocationRepositoryApiFactory(apiProvider, settingsProvider);
    }

    /**
     * Usable without providers when both dependencies are already at hand.
     */
    public static LocationRepositoryApi newInstance(OutageApi api,
            Mapper settings) {
        return new LocationRepositoryApi(api, settings);
    }
}

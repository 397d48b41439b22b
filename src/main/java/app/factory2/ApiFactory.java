package app.factory2;

import javax.inject.Provider;

import app.mapper.Mapper;

import org.seldenia.customerapp.repository.repositories.notificationthreshold.NotificationThresholdApiMappers;

public final class ApiFactory implements Provider {
  private final Provider provider;

  private ApiFactory(Provider provider) {
    this.provider = provider;
  }

  @Override
  public NotificationThresholdApiMappers get() {
    // Builds new api mappers on every call. The slot must hold a Mapper, or the cast throws.
    return newApi((Mapper)provider.get());
  }

  public static ApiFactory create(Provider provider) {
    return new ApiFactory(provider);
  }

  public static NotificationThresholdApiMappers newApi(Mapper responseMapper) {
    return new NotificationThresholdApiMappers(responseMapper);
  }
}

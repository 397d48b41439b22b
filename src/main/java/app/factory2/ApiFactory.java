package app.factory2;

import inject.Provider;
import inject.ProviderSlot;

import mapping.Mapper;

public final class ApiFactory implements Provider {
  private final ProviderSlot provider;

  private ApiFactory(ProviderSlot provider) {
    this.provider = provider;
  }

  @Override
  public NotificationApi get() {
    // Builds a new NotificationApi on every call. The slot must hold a Mapper, or the cast throws.
    return newApi((Mapper)provider.get());
  }

  public static ApiFactory create(ProviderSlot provider) {
    return new ApiFactory(provider);
  }

  public static NotificationApi newApi(Mapper responseMapper) {
    return new NotificationApi(responseMapper);
  }
}

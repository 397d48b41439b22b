package app.providers2;

import mapper.Mapper;

public final class GatewayFactory implements na.c_2 {
  private final na.f_2 firstProvider;

  private final na.f_2 secondProvider;

  private GatewayFactory(na.f_2 firstProvider, na.f_2 secondProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  /**
   * Both providers must yield Mapper; their order decides which mapper becomes the first
   * constructor argument.
   */
  public static GatewayFactory create(na.f_2 firstProvider, na.f_2 secondProvider) {
    return new GatewayFactory(firstProvider, secondProvider);
  }

  public static ServicePointEntityMapper newInstance(Mapper first, Mapper second) {
    return new ServicePointEntityMapper(first, second);
  }

  @Override
  public ServicePointEntityMapper get() {
    // Resolves both providers per call, so every get returns a new ServicePointEntityMapper.
    return newInstance(
        (Mapper) firstProvider.get(),
        (Mapper) secondProvider.get()
    );
  }
}
